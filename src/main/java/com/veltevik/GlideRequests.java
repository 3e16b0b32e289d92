/*
 * Extends Glide's RequestManager so that the request-building calls return the app's GlideRequest
 * and GlideRequests types instead of the base types, which keeps those types through a call chain.
 * as() is the one place a GlideRequest is constructed. The other overrides call the base method
 * and cast its result. Default options passed through setRequestOptions are turned into
 * GlideOptions before the base class stores them.
 */
package com.veltevik;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle,
                         RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <T> GlideRequest<T> as(Class<T> resourceClass) {
        // Builds the request for the given resource type with this manager as its owner. The base
        // class's asBitmap, asGif, asDrawable, load and download methods build their requests
        // through as(), which is why the casts in the overrides below succeed.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
        // The base method returns this manager, so the cast only narrows the type for chaining. It
        // stays synchronized like the method it overrides.
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The request comes from as(Bitmap.class) in the base class, so it is already a
        // GlideRequest at runtime.
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] bytes) {
        return (GlideRequest<Drawable>) super.load(bytes);
    }

    @Override
    public GlideRequest<Drawable> load(Object model) {
        // Catch-all model overload. Like the typed overloads above, it yields a Drawable request.
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        // Base downloadOnly goes through as(File.class), so the result is a File-typed
        // GlideRequest.
        return (GlideRequest<File>) super.downloadOnly();
    }

    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        // Options that already have the GlideOptions type are stored as given. Any other
        // RequestOptions are applied onto a fresh GlideOptions first, so the stored defaults carry
        // the GlideOptions type.
        if (toSet instanceof GlideOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new GlideOptions().apply(toSet));
        }
    }
}
