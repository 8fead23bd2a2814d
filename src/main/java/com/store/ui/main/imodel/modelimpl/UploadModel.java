/*
 * Uploads local image files to the moreUpload endpoint as one multipart POST and, in the listener
 * variant, merges the server's reply with images that are already remote. The nested
 * UPloadCallBack parses the reply into ImageUploadResult for both overloads. The first overload
 * fires and forgets, logging only errors. The second keeps paths starting with http as they are,
 * uploads the rest, and reports one comma-joined data string to the presenter's listener.
 */
package com.store.ui.main.imodel.modelimpl;

import com.google.gson.Gson;
import com.store.bean.ImageUploadResult;
import com.store.ui.main.presenter.ImageUploadPresenter;
import com.store.utils.L;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UploadModel {
    //多文件上传返回解析
    abstract class UPloadCallBack extends Callback<ImageUploadResult> {

        @Override
        public ImageUploadResult parseNetworkResponse(Response response) throws Exception {
            String json = response.body().string();
            L.e("appdev", "UPloadCallBack=" + json);
            Gson gson = new Gson();
            ImageUploadResult result = gson.fromJson(json, ImageUploadResult.class);
            L.i("json=" + json);
            return result;
        }
    }

    /**
     * Each path becomes a form part named file0, file1 and so on, with file name image0.png,
     * image1.png and so on whatever the real format; the parsed result is discarded.
     */
    public void uploadImage(List<String> path) {
        String url = "http://api.shop.example/store-app/moreUpload";

        PostFormBuilder request = OkHttpUtils.post();
        for (int i = 0; i < path.size(); i++) {
            request.addFile("file" + i, "image" + i + ".png", new File(path.get(i)));
        }
        request.url(url)
                .build()
                .connTimeOut(50000)
                .writeTimeOut(50000)
                .readTimeOut(50000)
                .execute(new UPloadCallBack() {
                    @Override
                    public void onError(Call call, Exception e) {
                        L.i("e=" + e.toString());
                    }

                    @Override
                    public void onResponse(ImageUploadResult response) {

                    }
                });
    }

    /**
     * Worked example: for one remote path A (starting with http) and one local path B, only B is
     * uploaded, as file0/image0.png; if the server returns data X, the listener gets "A,X". When
     * every path is remote, no request is made and the listener is called before this method
     * returns.
     */
    public void uploadImage(final List<String> path,
                               final ImageUploadPresenter.OnUploadImageFile onUploadImageFile) {
        String url = "http://api.shop.example/store-app/moreUpload";
        L.i("1=" + path.toString());
        // 已是网络地址的图片不再上传，只上传本地文件
        final List<String> path_http = new ArrayList<>();
        final List<String> path_upload = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            // The prefix test also matches https paths, so those are never uploaded either.
            if (path.get(i).startsWith("http")) {
                path_http.add(path.get(i));
            } else {
                path_upload.add(path.get(i));
            }
        }
        L.i("path2=" + path_upload.toString());
        if (path_upload.size() > 0) {
            PostFormBuilder request = OkHttpUtils.post();
            // The index runs over path_upload, so part names stay contiguous even when remote
            // paths sat between local ones.
            for (int i = 0; i < path_upload.size(); i++) {
                request.addFile("file" + i, "image" + i + ".png", new File(path_upload.get(i)));
            }
            request.url(url)
                    .build()
                    .connTimeOut(50000)
                    .writeTimeOut(50000)
                    .readTimeOut(50000)
                    .execute(new UPloadCallBack() {
                        @Override
                        public void onError(Call call, Exception e) {
                            L.i("e=" + e.toString());
                            onUploadImageFile.onUPloadImageFailed(e);
                        }

                        @Override
                        public void onResponse(ImageUploadResult response) {
                            L.i("WD", "上传成功 before:" + response.data);
                            StringBuilder builder = new StringBuilder();
                            // Each remote path gets a trailing comma so the server's data can
                            // follow it; with null data the string ends in a comma, e.g. "A,".
                            for (int i = 0; i < path_http.size(); i++) {
                                builder.append(path_http.get(i));
                                builder.append(",");
                            }
                            if (response.data != null) {
                                builder.append(response.data);
                            }
                            response.data = builder.toString();
                            L.i("WD", "上传成功 after:" + response.data);
                            onUploadImageFile.onUploadImageSuccess(response);
                        }
                    });
        } else {
            // Here commas go only between entries, so [A, C] gives "A,C", and an empty input list
            // gives an empty string reported as success.
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < path_http.size(); i++) {
                builder.append(path_http.get(i));
                if (i < path_http.size() - 1) {
                    builder.append(",");
                }
            }
            ImageUploadResult result = new ImageUploadResult();
            result.data = builder.toString();
            onUploadImageFile.onUploadImageSuccess(result);

        }
    }


}
