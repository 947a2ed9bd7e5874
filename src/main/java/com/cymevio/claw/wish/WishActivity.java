/*
 * Screen for writing a wish text and attaching up to three images. imagePaths holds the picked
 * image paths plus an add-tile placeholder, which is kept last and dropped once three images are
 * present. Tapping the placeholder opens the picker, and the picked path comes back through
 * onActivityResult and then onImageReady. Sending is chained through the presenter. A lone entry
 * is submitted as text only. Otherwise the first image is uploaded, onImageUploaded removes it and
 * uploads the next one, and the wish is submitted once only the placeholder is left.
 */
package com.cymevio.claw.wish;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.AnyRes;
import android.support.v7.widget.GridLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quararen.base.callback.Callback;
import com.quararen.toast.ToastUtil;
import com.quararen.util.Logger;
import com.gallania.base.BaseMvpActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.WishActivityBinding;
import com.cymevio.claw.ui.live.ImagePagerActivity;
import com.cymevio.claw.widget.chooser.ImagePicker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 许愿单.
 */
public class WishActivity extends BaseMvpActivity<WishPresenterImpl, WishActivityBinding> implements WishContract.WishView {

    private WishImageAdapter imageAdapter;
    /**
     * Handed to the adapter at creation. onImageReady changes this list and then passes it back
     * with setNewData.
     */
    private List<String> imagePaths;
    /**
     * An android.resource URI string for the add icon. equals checks against it separate the add
     * tile from real paths, and the adapter hides the delete button for it.
     */
    private String addPlaceholder;
    private ImagePicker picker;


    public static void start(Context context){
        context.startActivity(new Intent(context, WishActivity.class));
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_wish;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setTitle("心愿单");
    }

    @Override
    protected void setViewData(Bundle savedInstanceState) {
        picker = new ImagePicker(this);
        addPlaceholder = getResourceUri(WishActivity.this,R.mipmap.icon_addpic_focused);
        imagePaths = new ArrayList<>();
        imagePaths.add(addPlaceholder);
        imageAdapter = new WishImageAdapter(imagePaths);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        mBinding.recyclerView.setHasFixedSize(false);
        mBinding.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the adapter reports four items, any tap only shows the limit toast.
                if(imageAdapter.getItemCount() == 4){
                    //已选中三张
                    ToastUtil.show(WishActivity.this,"最多上传3张");
                }else if(position == imageAdapter.getItemCount()-1 && addPlaceholder.equals(imageAdapter.getItem(position))){
                    pickImage();
                }else{
                    // Opens a preview of the real images. Because the placeholder is always last,
                    // position still indexes the filtered list correctly.
                    startActivity(ImagePagerActivity.newIntent(getActivityContext(),
                            getUploadedPaths(),position,false));
                }
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter registers child clicks only for the delete button, so this removes
                // the tapped image. For example, three images and no placeholder become two images
                // plus a restored placeholder.
                imageAdapter.remove(position);
                if(imageAdapter.getItemCount()<3 && !imageAdapter.getData().contains(addPlaceholder)){
                    //不足三张时,且没有添加过
                    imageAdapter.addData(addPlaceholder);
                }
            }
        });
    }

    private List<String> getUploadedPaths(){
        List<String> pathList = new ArrayList<>();
        for (Object item : imageAdapter.getData()) {
            // Leaves the add tile out of the preview list.
            if(!addPlaceholder.equals(item)) pathList.add((String) item);
        }

        return pathList;
    }

    private String getResourceUri(Context context, @AnyRes int resId) {
        Resources resources = context.getResources();
        return Uri.parse("android.resource://" + resources.getResourcePackageName(resId) + "/"
                + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId)).toString();
    }


    /**
     * 弹出图片选择
     */
    private void pickImage(){
            picker.pick(new Callback<String>() {
                @Override
                public void onResult(String path) {
                    onImageReady(path);
                }
            });
    }

    private void onImageReady(String path) {
        if(path != null){
            Logger.debug("onImageReady: "+path);
            // Example: [a, placeholder] plus b gives [a, placeholder, b], and the move then makes
            // it [a, b, placeholder]. [a, b, placeholder] plus c reaches size 4, so the
            // placeholder is removed, leaving [a, b, c].
            imagePaths.add(path);
            if(imagePaths.size() == 4 && imagePaths.contains(addPlaceholder)){
                imagePaths.remove(addPlaceholder);
            }
            if(imagePaths.contains(addPlaceholder)){
                moveItem(imagePaths,imagePaths.indexOf(addPlaceholder),imagePaths.size()-1);
            }

            imageAdapter.setNewData(imagePaths);
        }
    }

    /**
     * Moves the item at {@code from} to {@code to}, shifting the items in between.
     */
    public static <T> void moveItem(List<T> list, int from, int to) {
        if (list == null) {
            throw new IllegalStateException("The list can not be empty...");
        }
        // Moves the item by adjacent swaps, so the items in between each shift one place. For
        // example, from 1 to 3 turns [a, b, c, d] into [a, c, d, b]. When from equals to, the list
        // is unchanged.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(list, i, i + 1);
            }
        }
        if (from > to) {
            for (int i = from; i > to; i--) {
                Collections.swap(list, i, i - 1);
            }
        }
    }



    @Override
    public int requestMenuId() {
        return R.menu.menu_wish;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if(item.getItemId() == R.id.item_send){
            //发送
            if("".equals(mBinding.commentInput.getText().toString().trim())){
                ToastUtil.show(getActivityHandler().getActivityContext(),"还没有填写心愿哦");
            }else if(imageAdapter.getData().size() == 1){
                presenter.submitWish(mBinding.commentInput.getText().toString().trim());
            } else{
                submitFirst();
            }

            return true;
        }else

            return super.onMenuItemClick(item);
    }


    private void submitFirst(){
        if(isDestroyed() || isFinishing()) return;
        // Starts the upload chain with the first entry. Since the placeholder sits last, with more
        // than one entry this is a real image. Each upload callback continues the chain in
        // onImageUploaded.
        presenter.uploadImage(imageAdapter.getData().get(0));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded to the picker.
        if(resultCode == RESULT_OK && picker!= null){
            picker.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void onSubmitFinished() {

    }

    @Override
    public void onImageUploaded(String path) {

        // With an empty list, the text is submitted directly and the placeholder is put back so
        // the grid shows the add tile again.
        if(imageAdapter.getData().isEmpty()){
            presenter.submitWish(mBinding.commentInput.getText().toString().trim());
            //重置为默认
            imagePaths.add(addPlaceholder);
            imageAdapter.setNewData(imagePaths);
            return;
        }

        // Removes the uploaded path from both the adapter data and imagePaths, so the next item
        // moves to index 0.
        if(imageAdapter.getData().contains(path)){
            imageAdapter.getData().remove(path);
            imagePaths.remove(path);
            imageAdapter.notifyDataSetChanged();
        }
        // Continues the chain: if only the placeholder remains, the wish is submitted; otherwise
        // the new first item is uploaded. A null path from a failure matches nothing, so nothing
        // is removed before this choice.
        if(imageAdapter.getData().size() == 1 && imageAdapter.getData().contains(addPlaceholder)){
            presenter.submitWish(mBinding.commentInput.getText().toString().trim());
        }else if (!imageAdapter.getData().isEmpty()){
            presenter.uploadImage(imageAdapter.getItem(0));
        }else{
            presenter.submitWish(mBinding.commentInput.getText().toString().trim());
        }


    }

    @Override
    public void onSubmitSuccess() {
        ToastUtil.show(this,"心愿单投递成功");
        mBinding.commentInput.setText(null);
        // Closes the screen once the server has accepted the wish.
        finish();
    }
}
