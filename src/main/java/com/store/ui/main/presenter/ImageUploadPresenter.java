/*
 * Compresses a view's local images off the main thread and then uploads the compressed copies.
 * uploadImage() hands the view's path list to MyAsytask, whose background step runs comp on each
 * path to write a smaller JPEG through saveBitmapFile. onPostExecute then passes the new paths to
 * the private uploadImage, which calls UploadModel and deletes those copies whether the upload
 * succeeds or fails. The original files are only read.
 */
package com.store.ui.main.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.store.bean.ImageUploadResult;
import com.store.core.mvp.BasePresenter;
import com.store.ui.main.imodel.modelimpl.UploadModel;
import com.store.ui.main.iview.IUploadImage;
import com.store.utils.L;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImageUploadPresenter extends BasePresenter<IUploadImage> {

    private UploadModel uploadModel = new UploadModel();
    private Context context;

    public ImageUploadPresenter(Context context) {
        this.context = context;
    }


    /**
     * The path list is read from the view immediately, on the calling thread, before compression
     * begins.
     */
    @SuppressWarnings("unchecked")
    public void uploadImage() {
        new MyAsytask(mMvpView.getImageFile()).execute();
    }


    /**
     * 图片文件上传
     */
    private void uploadImage(final List<String> data) {
        L.e("prince", "data=" + data.size());
        // In both branches the files are deleted only after the view is told, so they exist for
        // the whole upload.
        uploadModel.uploadImage(data, new OnUploadImageFile() {
            @Override
            public void onUploadImageSuccess(ImageUploadResult result) {
                mMvpView.onImageUploadSuccess(result);
                for (int i = 0 ; i< data.size(); i++){
                    File file = new File(data.get(i));
                    file.delete();
                }
            }

            @Override
            public void onUPloadImageFailed(Exception e) {
                mMvpView.onFailure("图片上传失败" + e.toString());
                for (int i = 0 ; i< data.size(); i++){
                    File file = new File(data.get(i));
                    file.delete();
                }
            }
        });
    }


    /**
     * Returns the path of a new, smaller JPEG made from the file at path. A bounds-only decode
     * gives the size, and the longer side picks an integer sample size. For example, 1080x1920
     * gives be = (int)(1920/800) = 2, 1920x1080 gives (int)(1920/480) = 4, and a square image
     * keeps 1.
     */
    private String comp(String path) {

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        //开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, newOpts);//此时返回bm为空

        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;//这里设置高度为800f
        float ww = 480f;//这里设置宽度为480f
        //缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;//be=1表示不缩放
        if (w < h && h > hh) {//如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        } else if (w > h && w > ww) {//如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        }
        if (be <= 0)
            be = 1;
        //比例压缩
        L.e("prince", "be=" + be);
        newOpts.inSampleSize = be;//设置缩放比例

        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;//降低图片从ARGB888到RGB565
        // This second decode loads the pixels, downsampled by be and in RGB_565, which uses half
        // the memory per pixel of ARGB_8888.
        Bitmap bitmap1 = BitmapFactory.decodeFile(path, newOpts);


        //压缩好比例大小后再进行质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
       L.i("prince", "baos=" + baos.toByteArray().length);
        // Integer division in KB: only output of 301 KB or more (308,224 bytes) is re-encoded at
        // quality 15, and the reset makes that encoding replace the first instead of following it.
        if(baos.toByteArray().length / 1024>300){
            baos.reset();
            L.i("prince", ">>>>>>>>>>>>>>>>>>" + baos.toByteArray().length);
            bitmap1.compress(Bitmap.CompressFormat.JPEG, 15, baos);
        }
         L.e("prince", "baos=" + baos.toByteArray().length);
        // Decodes the compressed bytes back into a bitmap, keeping the quality loss, for
        // saveBitmapFile to write out.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts2 = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts2);
        String pathNew = saveBitmapFile(bitmap);
        bitmap.recycle();

        bitmap1.recycle();
        return pathNew;
    }

    /**
     * Writes the bitmap as a quality-100 JPEG under the external storage root, named by the
     * current time in milliseconds, and returns that path. The path is returned even if writing
     * threw an IOException; in that case the stream is closed and the file may be absent or
     * partial.
     */
    private String saveBitmapFile(Bitmap bitmap) {

        String path = Environment.getExternalStorageDirectory() + "/"
                + System.currentTimeMillis() + ".jpg";

        File file = new File(path);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();

            File f = new File(path);
            Log.i("prince", "fffffffffffffffff" + f.toURI().toString());

            L.i("prince", "bitmapssssssssssss=" + f.length());

        } catch (IOException e) {
            e.printStackTrace();
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ignored) {
                }
            }
        }
        return path;
    }

    public interface OnUploadImageFile {
        void onUploadImageSuccess(ImageUploadResult result);

        void onUPloadImageFailed(Exception e);
    }

    /**
     * Keeps the new paths in input order; an empty input list still reaches the upload as an empty
     * list.
     */
    class MyAsytask extends AsyncTask<Void, Void, List<String>> {

        private List<String> paths;

        public MyAsytask(List<String> path) {
            this.paths = path;
        }

        @Override
        protected List<String> doInBackground(Void... params) {
            List<String> newPaths = new ArrayList<String>();
            for (int i = 0; i < paths.size(); i++) {
                newPaths.add(comp(paths.get(i)));
            }
            return newPaths;
        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            uploadImage(strings);
        }
    }
}
