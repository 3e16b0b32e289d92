// Stand-in for the OSS client's DeleteMultipleObjectResult (the callers read nothing from it).
package com.oss.model;

public class DeleteMultipleObjectResult {
}
