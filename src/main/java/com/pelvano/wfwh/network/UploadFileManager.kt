package com.pelvano.wfwh.network

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import rxhttp.RxHttp
import java.io.File

/**
 * 文件上传：图片等本地文件传到上传服务器（Url.uploadUrl），换回可访问的地址
 */
class UploadFileManager private constructor() {

    /**
     * Uploads [paths] one after another. After each file [onProgress] gets (files done, total);
     * when all are done [onSuccess] gets their URLs in the order of [paths]. The first failure
     * stops the rest and calls [onError]. Every callback runs on the main thread.
     */
    fun uploadSequential(
        paths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: () -> Unit,
        onProgress: (current: Int, total: Int) -> Unit
    ) {
        val urls = ArrayList<String>()
        Observable.fromIterable(paths)
            .concatMap { path ->
                RxHttp.postForm(UPLOAD_PATH)
                    .setDomainToUploadUrlIfAbsent()
                    .addFile("file", File(path))
                    .asResponse(String::class.java)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ url ->
                urls.add(url)
                onProgress(urls.size, paths.size)
            }, {
                it.printStackTrace()
                onError()
            }, {
                onSuccess(urls)
            })
    }

    companion object {
        /** The upload endpoint on the upload host; the reply's data is the file's URL. */
        const val UPLOAD_PATH = "/upload/uploadFile"

        private val instance by lazy { UploadFileManager() }

        @JvmStatic
        fun get(): UploadFileManager = instance
    }
}
