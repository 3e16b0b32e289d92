// Stand-in for the OSS client's DeleteObjectResult (the callers read nothing from it).
package com.oss.model;

public class DeleteObjectResult {
}
