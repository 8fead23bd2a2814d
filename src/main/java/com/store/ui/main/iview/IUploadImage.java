/*
 * Gives ImageUploadPresenter the local image paths to compress and upload, and receives its
 * result.
 */
package com.store.ui.main.iview;

import com.store.bean.ImageUploadResult;
import com.store.core.mvp.MvpView;

import java.util.List;

public interface IUploadImage extends MvpView {
    void onImageUploadSuccess(ImageUploadResult result);
    List<String>  getImageFile();
}
