// Stand-in for the OSS client's OSS interface: the object calls the callers make.
package com.oss;

import com.oss.callback.OSSCompletedCallback;
import com.oss.internal.OSSAsyncTask;
import com.oss.model.DeleteMultipleObjectRequest;
import com.oss.model.DeleteMultipleObjectResult;
import com.oss.model.DeleteObjectRequest;
import com.oss.model.DeleteObjectResult;
import com.oss.model.GetObjectACLRequest;
import com.oss.model.GetObjectACLResult;
import com.oss.model.PutObjectRequest;
import com.oss.model.PutObjectResult;

public interface OSS {
    PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException;

    OSSAsyncTask asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);

    boolean doesObjectExist(String bucketName, String objectKey) throws ClientException, ServiceException;

    OSSAsyncTask asyncDeleteObject(DeleteObjectRequest request, OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> callback);

    OSSAsyncTask asyncDeleteMultipleObject(DeleteMultipleObjectRequest request,
                                           OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult> callback);

    OSSAsyncTask asyncGetObjectACL(GetObjectACLRequest request, OSSCompletedCallback<GetObjectACLRequest, GetObjectACLResult> callback);
}
