/*
 * Uploads a list of files to an OSS bucket in list order as a single background Task and returns
 * the network paths of the files that went up. doInBackground resets the counters and calls
 * uploadFile. uploadFile puts one file synchronously and then calls itself for the next file. The
 * object key is the file name, with leafDir in front when leafDir is non-empty. The first client
 * or service error ends the run, so the returned list holds only the files before it.
 */
package com.veltevik.alibabaoss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.veltevik.frame.asynctask.Task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OssUploadFilesTask extends Task {
    private String tag = "Task";
    private OSS oss;

    private String accessKeyId = "YOUR_ACCESS_KEY_ID";
    private String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";
    /**
     * Taken from the veltevik.server system property when it is set, otherwise from a fixed
     * default endpoint.
     */
    private String endpoint = System.getProperty("veltevik.server", "https://oss-cn-shanghai.aliyuncs.com");

    private Context context;
    private String bucketName;
    private String prefix;
    private List<File> files;

    private int size = 0;
    private int currentIndex = 1;

    /**
     * Filled during the recursion and returned from doInBackground. It is never cleared, so
     * running the same instance twice appends to the earlier results.
     */
    private List<String> netPaths = new ArrayList<String>();

    private OSSAsyncTask task;
    /**
     * Empty by default, which keeps keys as bare file names. It is prepended exactly as given, so
     * it needs its own trailing separator, as in "docs/".
     */
    private String leafDir="";

    public OssUploadFilesTask(int taskId, Context context, Object params, List<File> files, String bucketName, String prefix) {
        super(taskId, params);
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.context = context;

        initOSSClient();
    }

    public OssUploadFilesTask(int taskId, Context context, Object params, List<File> files, String bucketName, String prefix,String leafDir) {
        super(taskId, params);
        this.files = files;
        this.bucketName = bucketName;
        this.prefix = prefix;
        this.context = context;
        this.leafDir = leafDir;

        initOSSClient();
    }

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

            oss = new OSSClient(context, endpoint, credentialProvider, conf);
        }
    }

    @Override
    public Object doInBackground() {
        // A null or empty list uploads nothing and returns the empty netPaths.
        if ( files != null && files.size() > 0){
            size = files.size();
            currentIndex = 1;
            uploadFile();
        }

        return netPaths;
    }

    /**
     * One recursion frame for each file uploaded.
     */
    private void uploadFile(){
        if (currentIndex <= size) {
            File file = files.get(currentIndex-1);

            PutObjectRequest put = null;
            // For example, leafDir "docs/" and file a.jpg give the key "docs/a.jpg", and the
            // recorded path becomes prefix + "docs/a.jpg".
            if(TextUtils.isEmpty(leafDir))
                put = new PutObjectRequest(bucketName, file.getName(), file.getPath());
            else
                put = new PutObjectRequest(bucketName, leafDir + file.getName(), file.getPath());


            try {
                // putObject waits until the upload finishes or throws. An exception skips the add
                // and the recursion below, which ends the batch.
                oss.putObject(put);

                    //上传成功
                    String key = put.getObjectKey();

                    netPaths.add(prefix+key);

                    currentIndex ++;
                    uploadFile();
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
                //失败后不再继续
            }
        }
    }
}
