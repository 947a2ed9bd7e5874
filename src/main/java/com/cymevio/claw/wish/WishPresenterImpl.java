/*
 * Uploads wish images one at a time and then submits the wish. uploadImage requests one upload
 * token, uploads the local file with it, records the token's key, and calls onImageUploaded with
 * the item so the activity can start the next upload. If either the token request or the upload
 * fails, the view gets onImageUploaded(null) and onSubmitFinished. submitWish sends the text
 * together with every key recorded so far.
 */
package com.cymevio.claw.wish;

import android.content.Intent;
import android.support.annotation.NonNull;

import com.quararen.data.model.HttpListData;
import com.quararen.api.upload.UploadApi;
import com.quararen.api.upload.UploadToken;
import com.quararen.api.upload.Uploader;
import com.quararen.base.http.HttpFinishInfo;
import com.quararen.http.HttpCallback;
import com.quararen.toast.ToastUtil;
import com.videogo.util.Utils;
import com.cymevio.base.mvp.BaseMvpPresenter;
import com.cymevio.claw.data.EmptyResponse;
import com.gallania.base.util.RxUtil;
import com.cymevio.claw.api.UserApi;

import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * 心愿单
 */
public class WishPresenterImpl extends BaseMvpPresenter<WishContract.WishView> implements WishContract.WishPresenter {

    /**
     * Uploaded keys, each followed by a comma, for example "k1,k2,". This class only appends to
     * it, so keys build up across uploads for the life of the presenter.
     */
    private StringBuilder uploadedIds = new StringBuilder();

    @Override
    public boolean initData(Intent data) {
        return true;
    }


    public void uploadImage(@NonNull final String item){

        // Placeholder resource URIs are not files. The method returns without any view callback,
        // so the activity's upload chain gets no further step from this call.
        if(item.contains("android.resource")) return;





        // Requests exactly one token, and only the first list entry is used.
        UploadApi.getUploadTokens(1,new HttpCallback<HttpListData<UploadToken>>() {
            @Override
            public void onSuccess(HttpListData<UploadToken> result) {
                final UploadToken uploadBean = result.list.get(0);
                //判断当前产生了false的结果
                if(uploadBean == null){
                    Utils.showToast(getActivityHandler().getActivityContext(),"上传图片失败");
                } else{
                    // Uploads the file at the local path item using the token and key from the
                    // server, with one consumer for success and one for error.
                    RxUtil.toSubscribeMain(Uploader.upload(uploadBean.token,uploadBean.key,new File(item)),
                            new Consumer<String>() {
                                @Override
                                public void accept(String s) throws Exception {
                                    // The key is recorded once the upload has succeeded.
                                    uploadedIds.append(uploadBean.key).append(",");
                                    // The view may already be detached when the upload completes,
                                    // so callbacks are skipped once it is null.
                                    if(view !=null){
                                        view.onImageUploaded(item);
                                        ToastUtil.show(getActivityHandler().getActivityContext(),
                                                "上传图片成功");
                                    }

                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    Utils.showToast(getActivityHandler().getActivityContext(),"上传图片失败");
                                    if(view !=null){
                                        view.onImageUploaded(null);
                                        view.onSubmitFinished();
                                    }

                                }
                            });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // A token request failure shows a toast and tells the view that no item was uploaded.
                Utils.showToast(getActivityHandler().getActivityContext(),"上传图片失败");
                if(view !=null){
                    view.onImageUploaded(null);
                    view.onSubmitFinished();
                }
            }
        });



    }


    void submitWish(String describe){
        // Sends the text with the accumulated key string, which is empty if no image was uploaded.
        UserApi.createWish(describe, uploadedIds.toString(), new HttpCallback<EmptyResponse>() {
            @Override
            public void onSuccess(EmptyResponse result) {
                if(view !=null){
                    view.onSubmitSuccess();
                }
            }

            @Override
            public void onFinish(HttpFinishInfo info) {
                super.onFinish(info);
                // Runs after the request completes, whether it succeeded or failed.
                if(view !=null){
                    view.onSubmitFinished();
                }
            }
        });
    }

}
