/*
 * Wraps one OSS client that uploads local files to a bucket, checks whether an object exists,
 * deletes objects and reads an object's access rights. The constructor builds the client, and
 * every method uses it through the oss field. uploadFile starts a single put from an Rx chain on
 * the io scheduler. uploadFiles stores the batch in fields and posts runnabUploadFile to
 * handlerUpload. Each put's completion callback advances currentIndex and messages the handler,
 * which posts the runnable again, so the files go up one after another in list order. cancleTask
 * stops the current put and clears the handler and context references.
 */
package com.veltevik.alibabaoss;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteMultipleObjectResult;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;
import com.alibaba.sdk.android.oss.model.GetObjectACLRequest;
import com.alibaba.sdk.android.oss.model.GetObjectACLResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class OssTask{
    private String tag = "OssTask";
    private OSS oss;

    /**
     * Key pair handed to the plain-text credential provider when the client is built.
     */
    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Taken from the veltevik.server system property when it is set, otherwise from a fixed
     * default endpoint.
     */
    private String endpoint = System.getProperty("veltevik.server", "https://oss-cn-beijing.aliyuncs.com");

    private Context context;
    /**
     * bucketName, prefix and files are written by uploadFiles and read by runnabUploadFile on each
     * run, so they describe the batch currently in progress.
     */
    private String bucketName;
    private String prefix;
    private List<File> files;

    /**
     * size is the batch length. currentIndex is the 1-based position of the file in flight and is
     * reported to the listener as index. After the last callback it reaches size + 1, and the next
     * run resets it to 1.
     */
    private int size = 0;
    private int currentIndex = 1;

    private OnUploadListener onUploadListener;

    /**
     * Holds the most recently started put from either upload path. cancleTask can cancel only this
     * one.
     */
    private OSSAsyncTask task;


    /**
     * index and totalCount give the 1-based file position and the batch size; single-file uploads
     * report 1 and 1. currentSize and totalSize come straight from the OSS progress callback.
     * networkPath is prefix followed by the object key.
     */
    public interface OnUploadListener{
        void onProgress(int index,int totalCount, long currentSize, long totalSize);
        void onSuccess(int index,int totalCount,String localPath,String networkPath);
        void onFailure(int index,int totalCount);
    }

    /**
     * Reports only the outcome of a delete. The error details go to the log instead.
     */
    public interface OnDeleteListener{
        void onSuccess();
        void onFailure();
    }


    /**
     * Keeps the context, which the client and the Rx chain's seed value both use, and builds the
     * client right away.
     */
    public OssTask(Context context){
        this.context = context;
        initOSSClient();
    }

    /**
     * The null check means each instance builds its client at most once. Repeated calls keep the
     * existing client.
     */
    private void initOSSClient(){
        //初始化OSS服务
        if(oss == null){
            OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(accessKeyId,accessKeySecret);
            //创建配置
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(30 * 1000); //连接超时时间
            conf.setSocketTimeout(30 * 1000);     // socket超时
            conf.setMaxConcurrentRequest(5);      //同时执行的最大并发请求数
            conf.setMaxErrorRetry(2);             //失败后最大重试次数

            // The single client that every method in this class uses.
            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }


    /**
     * Runs on the caller's thread and waits for the service's answer. Client or service errors are
     * printed and turned into false, so false means either the object is absent or the check
     * failed.
     */
    public boolean existFile(String bucketName,String objectName){
        if(oss != null)
            try {
                return oss.doesObjectExist(bucketName, objectName);
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
            }
        return false;
    }

    /**
     * Cancels the put only if it has not completed yet. removeCallbacksAndMessages(null) then
     * drops every pending runnable and message, so a queued runnabUploadFile cannot start. Finally
     * the handler and context references are cleared.
     */
    public void cancleTask(){
        if(task != null && !task.isCompleted())
            task.cancel();

        if(handlerUpload != null) {
            handlerUpload.removeCallbacksAndMessages(null);
            handlerUpload = null;
        }

        if (context != null) {
            context = null;
        }
    }

    /*
    * @Filename 要上传的文件
    * @bucketName 阿里云中的桶名称bucketName
    * @prefix 前缀，与对象名拼接成网络路径prefix+filename
    * @listener 用于处理文件上传的进度、成功与失败
    *
    * */
    public void uploadFile(File filename ,String bucketName, String prefix, OnUploadListener listener) {
        // A null file does nothing, and no listener call is made. Otherwise the chain uses the
        // context only as a seed, swaps it for the shared client, and on the io scheduler builds
        // and starts the asynchronous put.
        if (filename != null)
            Observable.just(context)
                    .map(new Function<Context, OSS>() {
                        @Override
                        public OSS apply(Context context) throws Exception {
                            return oss;
                        }
                    })
                    .map(new Function<OSS,String>() {
                        @Override
                        public String apply(OSS oss) throws Exception {
                            // The bare file name becomes the object key and the file's path is the
                            // source. Two files with the same name therefore map to the same key
                            // in a bucket.
                            PutObjectRequest put = new PutObjectRequest(bucketName, filename.getName(), filename.getPath());

                            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                    if(listener != null){
                                        // Fixed at 1 of 1 because this path uploads a single file.
                                        listener.onProgress(1,1,currentSize,totalSize);
                                    }
                                }
                            });

                            // Kept in task so cancleTask can cancel this upload. asyncPutObject
                            // returns at once, so the map finishes before the upload does.
                            task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    //上传成功
                                    if(listener != null) {
                                        String key = request.getObjectKey();
                                        // networkPath is a plain concatenation. For example,
                                        // prefix "P/" and key "a.jpg" give "P/a.jpg".
                                        listener.onSuccess(1,1,filename.getPath(),prefix+key);
                                    }
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    // 请求异常
                                    if (serviceException != null)
                                        serviceException.printStackTrace();
                                    if (clientExcepion != null)
                                        clientExcepion.printStackTrace();

                                    // Failure reaches the listener after both exceptions are
                                    // printed. No retry is made here beyond the client's own retry
                                    // setting.
                                    if (listener != null)
                                        listener.onFailure(1, 1);
                                }
                            });
                            return filename.getPath();
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
    }

    /**
     * Created without a Looper argument, so it binds to the looper of the thread that constructs
     * OssTask. A message with what == 1 means one file has finished. The handler posts
     * runnabUploadFile again 100 ms later, so the next file starts on the handler's thread and not
     * inside the SDK callback.
     */
    public Handler handlerUpload = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1){
                handlerUpload.postDelayed(runnabUploadFile,100);
            }
        }
    };

    /*
     * @files 要上传的文件集合
     * @bucketName 阿里云中的桶名称bucketName
     * @prefix 前缀，与对象名拼接成网络路径prefix+filename
     * @listener 用于处理文件上传的进度、成功与失败
     *
     * */
    public void uploadFiles(List<File> files ,String bucketName, String prefix, OnUploadListener listener) {
        // The batch settings are stored in fields because runnabUploadFile reads them on every
        // run.
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.onUploadListener = listener;

        // A null or empty list is still stored, but nothing is posted, so the listener never hears
        // anything.
        if (files != null && files.size() > 0 ){
            size = files.size();
            currentIndex = 1;
            // The batch restarts at the first file, which starts after 200 ms.
            handlerUpload.postDelayed(runnabUploadFile,200);
        }
    }

    /**
     * Each run uploads the file at currentIndex - 1 and returns. The completion callback, on
     * success or failure, increments currentIndex and sends what == 1 so the handler schedules the
     * next run. With 3 files, the runs upload indexes 1, 2 and 3. The fourth run finds 4 > 3 and
     * resets the counter.
     */
    public Runnable runnabUploadFile = new Runnable() {
        @Override
        public void run() {
            if ( files != null && files.size() > 0){     //按列表顺序逐个上传
                if (currentIndex <= size) {
                    File filename = files.get(currentIndex - 1);

                    PutObjectRequest put = new PutObjectRequest(bucketName, filename.getName(), filename.getPath());

                    put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            if(onUploadListener != null){
                                // currentIndex still matches the file in flight, because the next
                                // file starts only after this one completes.
                                onUploadListener.onProgress(currentIndex,size,currentSize,totalSize);
                            }
                        }
                    });

                    task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            //上传成功
                            if(onUploadListener != null) {
                                String key = request.getObjectKey();
                                onUploadListener.onSuccess(currentIndex,size,filename.getPath(),prefix+key);
                            }
                            // The increment comes after the listener call, so the listener sees
                            // the index of the file that just finished.
                            currentIndex ++;

                            Message msg = new Message();
                            msg.what = 1;
                            // After cancleTask has cleared the handler, the null check makes the
                            // batch end here without scheduling another file.
                            if (handlerUpload != null)
                                handlerUpload.sendMessage(msg);
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            // 请求异常
                            if (serviceException != null)
                                serviceException.printStackTrace();
                            if (clientExcepion != null)
                                clientExcepion.printStackTrace();
                            if (onUploadListener != null) {
                                onUploadListener.onFailure(currentIndex, size);
                            }
                            // A failed file does not stop the batch; the next file still gets
                            // scheduled.
                            currentIndex ++;

                            Message msg = new Message();
                            msg.what = 1;
                            if (handlerUpload != null)
                                handlerUpload.sendMessage(msg);
                        }
                    });
                }
                else{
                    // Past the last file: the counter is reset for the next batch and any runnable
                    // still queued is removed.
                    currentIndex = 1;
                    handlerUpload.removeCallbacks(runnabUploadFile);
                }
            }
        }
    };

    private OSS getOss() {
        return oss;
    }

    /**
     * Replacing the client affects every later call, since all methods read the oss field.
     */
    private void setOss(OSS oss) {
        this.oss = oss;
    }


    /**
     * Sends all the keys in one asynchronous request, with quiet mode selected by the true
     * argument. On success it logs and then notifies the listener. On failure it notifies the
     * listener first and then logs the service error code, request id, host id and raw message.
     */
    public void deleteFiles(String bucketName, List<String> files,OnDeleteListener onDeleteListener){
        DeleteMultipleObjectRequest deleteMultipleObjectRequest = new DeleteMultipleObjectRequest(bucketName,files,true);
// 返回模式，false为verbose模式，true为quiet模式

        oss.asyncDeleteMultipleObject(deleteMultipleObjectRequest, new OSSCompletedCallback<DeleteMultipleObjectRequest, DeleteMultipleObjectResult>() {
            @Override
            public void onSuccess(DeleteMultipleObjectRequest request, DeleteMultipleObjectResult result) {
                Log.i("DeleteMultipleObject", "success");
                if(onDeleteListener != null)
                    onDeleteListener.onSuccess();
            }

            @Override
            public void onFailure(DeleteMultipleObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if(onDeleteListener != null)
                    onDeleteListener.onFailure();

                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    /**
     * Single-object counterpart of deleteFiles, with the same listener and logging behaviour.
     */
    public void deleteFile(String bucketName,String fileName,OnDeleteListener onDeleteListener){
        // 创建删除请求

        DeleteObjectRequest request = new DeleteObjectRequest(bucketName, fileName);

// 异步删除对应的文件
        oss.asyncDeleteObject(request, new OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>() {
            @Override
            public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
                Log.d("asyncDeleteObject", "success!");
                if(onDeleteListener != null)
                    onDeleteListener.onSuccess();
            }

            @Override
            public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {

                if(onDeleteListener != null)
                    onDeleteListener.onFailure();

                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });


    }

    //获取文件的读写权限
    private void getFilePermission( String bucketName, String key){
        // The outcome is only logged. On success that is the ACL string, the owner name and the
        // owner id; on failure it is the exception details. Nothing is returned to the caller.
        GetObjectACLRequest request = new GetObjectACLRequest(bucketName,key);

        oss.asyncGetObjectACL(request, new OSSCompletedCallback<GetObjectACLRequest, GetObjectACLResult>() {
            @Override
            public void onSuccess(GetObjectACLRequest request , GetObjectACLResult result ) {
                Log.d("GetObjectACL", "Success!");
                Log.d("ObjectAcl", result.getObjectACL());
                Log.d("Owner", result.getObjectOwner());
                Log.d("ID", result.getObjectOwnerID());
            }

            @Override
            public void onFailure(GetObjectACLRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    //本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    //服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

}
