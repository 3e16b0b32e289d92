// Stand-in for the OSS client's PutObjectResult (the callers read nothing from it).
package com.oss.model;

public class PutObjectResult {
}
