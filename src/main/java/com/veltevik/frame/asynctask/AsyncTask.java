package com.veltevik.frame.asynctask;

/**
 * The app's background task: doInBackground on a worker thread, onPostExecute on the main thread,
 * as android.os.AsyncTask runs them.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
