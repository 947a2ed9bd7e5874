/*
 * Full-screen image viewer. Callers build an Intent carrying image URLs, a start index and whether
 * saving is allowed, and checkData stops the launch when the URL list is missing. setViewData
 * fills a ViewPager with PhotoViews loaded by Glide, keeps a "current/total" counter and wires up
 * saving. The start helper and finishAfterTransition work together through the static
 * pendingExitIndex: on exit the viewer records the page it ended on, and the caller's exit
 * callback reads and clears it to move the return animation onto that page's thumbnail. The enter
 * transition waits until the PhotoView at enterIndex is about to draw.
 */
package com.cymevio.claw.ui.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.SharedElementCallback;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.github.chrisbanes.photoview.PhotoView;
import com.quararen.toast.ToastUtil;
import com.quararen.util.ImageUtils;
import com.quararen.util.ScreenUtils;
import com.quararen.util.config.PathConfig;
import com.gallania.base.BaseActivity;
import com.gallania.base.util.RxUtil;
import com.gallania.base.widget.dialog.CommonBottomDialog;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.ImagePagerBinding;
import com.cymevio.claw.utils.UrlUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class ImagePagerActivity extends BaseActivity<ImagePagerBinding> {
    //图片路径的url
    public static final String IMAGE_URL_LIST = "image_url_list";
    //进来的索引
    public static final String ENTER_INDEX = "enter_index";
    //保存状态
    public static final String SAVE_IS_SHOW = "save_is_show";

    //当前退出的index
    public static Integer pendingExitIndex;
    //图片url集合
    private List<String> imageUrls;
    //进来的索引
    private int enterIndex;

    private PagerAdapter pagerAdapter;
    private SparseArray<PhotoView> photoViews;
    private boolean saveIsShow = true;

    /**
     * A null list becomes an empty one, which passes checkData and shows "0/0". A non-null list
     * must be an ArrayList because of the cast. Saving defaults to shown.
     */
    public static Intent newIntent(Context context, List<String> imageUrls, int enterIndex) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(IMAGE_URL_LIST, (ArrayList<String>) (imageUrls == null ? new ArrayList<>() : imageUrls));
        intent.putExtra(ENTER_INDEX, enterIndex);
        intent.putExtra(SAVE_IS_SHOW, true);
        return intent;
    }

    public static Intent newIntent(Context context, List<String> imageUrls, int enterIndex, boolean saveIsShow) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra(IMAGE_URL_LIST, (ArrayList<String>) (imageUrls == null ? new ArrayList<>() : imageUrls));
        intent.putExtra(ENTER_INDEX, enterIndex);
        intent.putExtra(SAVE_IS_SHOW, saveIsShow);
        return intent;
    }

    /**
     * Launches with a shared-element transition from views.get(index), using urls.get(index) as
     * the transition name, so index must be valid in both lists. If the options are rejected with
     * IllegalArgumentException, it falls back to a plain startActivity.
     */
    public static void start(final AppCompatActivity activity, @NonNull
    final List<View> views,
                             @NonNull
                             final List<String> urls,
                             final int index, boolean saveIsShow) {
        final Intent intent = new Intent(activity, ImagePagerActivity.class);
        intent.putStringArrayListExtra(IMAGE_URL_LIST, (ArrayList<String>) urls);
        intent.putExtra(ENTER_INDEX, index);
        intent.putExtra(SAVE_IS_SHOW, saveIsShow);
        final ActivityOptionsCompat options = ActivityOptionsCompat
                .makeSceneTransitionAnimation(activity, views.get(index), urls.get(index));
        try {
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            activity.startActivity(intent);
        }

        activity.setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                super.onMapSharedElements(names, sharedElements);
                // While pendingExitIndex is null the default mapping is kept and the callback
                // stays installed for the next mapping.
                if (pendingExitIndex != null) {
                    final int exitIndex = pendingExitIndex;
                    pendingExitIndex = null;
                    // Example with six thumbnails, entered at 2 and closed on 4: names and map are
                    // refilled with urls[4] mapped to views[4]. If the exit page equals index or
                    // is out of range, the launch mapping stays.
                    if (exitIndex != index && views.size() > exitIndex && urls.size() > exitIndex) {
                        names.clear();
                        sharedElements.clear();
                        final View view = views.get(exitIndex);
                        final String name = urls.get(exitIndex);
                        // A null view leaves names and map empty, so no element animates back; the
                        // callback still removes itself.
                        if (view == null) {
                            activity.setExitSharedElementCallback((SharedElementCallback) null);
                            return;
                        } else {
                            names.add(name);
                            sharedElements.put(name, view);
                        }

                    }
                    // Reached both after a remap and when the mapping is left unchanged, so the
                    // callback acts on only one return.
                    activity.setExitSharedElementCallback((SharedElementCallback) null);
                }

            }
        });
    }

    @Override
    protected boolean checkData(Bundle savedInstanceState) {
        imageUrls = getIntent().getStringArrayListExtra(IMAGE_URL_LIST);
        enterIndex = getIntent().getIntExtra(ENTER_INDEX, 0);
        saveIsShow = getIntent().getBooleanExtra(SAVE_IS_SHOW, true);
        // Only a missing URL extra stops the activity; an enterIndex past the end is handled in
        // setViewData.
        return null != imageUrls;
    }

    @Override
    protected int requestLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    protected void setViewData(Bundle bundle) {
        setToolbar(null);
        initPager();
        mBinding.viewPager.setAdapter(pagerAdapter);
        // An enterIndex at or past the end leaves the pager on page 0.
        if (pagerAdapter.getCount() > enterIndex) {
            mBinding.viewPager.setCurrentItem(enterIndex);
        }
        // Gives "0/0" for an empty list, otherwise the page number plus one over the total, e.g.
        // "3/5" when opened at index 2 of five URLs.
        mBinding.pageTv.setText((pagerAdapter.getCount() == 0 ? 0 : mBinding.viewPager.getCurrentItem() + 1) + "/" + imageUrls.size());

        mBinding.handleBtn.setVisibility(saveIsShow ? View.VISIBLE : View.GONE);
        mBinding.handleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int currentItem = mBinding.viewPager.getCurrentItem();
                // The current page's view gets its drawable saved.
                PhotoView chView = photoViews.get(currentItem);
                // photoViews holds only pages that are instantiated and not yet destroyed, so a
                // missing entry makes the button do nothing. The button itself is GONE when saving
                // is off.
                if (chView != null) {
                    final Drawable drawable = chView.getDrawable();
                    final Bitmap bitmap = ImageUtils.drawableToBitmap(drawable);
                    saveBitmap(bitmap);
                }
            }
        });

    }

    private void initPager() {
        // Holds the enter transition until setStartPostTransition finds the entering page ready to
        // draw; before Lollipop there is no transition to hold.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            postponeEnterTransition();
        }

        // Maps page position to its live PhotoView so the save button and finishAfterTransition
        // can reach a page's view by index; instantiateItem and destroyItem keep it in step with
        // the pager.
        photoViews = new SparseArray<>();
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public Object instantiateItem(final ViewGroup containner, final int position) {
                final PhotoView photoView = new PhotoView(containner.getContext());
                final String url = imageUrls.get(position);

                // dontAnimate shows the loaded image without Glide's transition animation.
                com.bumptech.glide.Glide.with(getActivityContext()).load(UrlUtils.resolveImageUrl(url))
                        .apply(new com.bumptech.glide.request.RequestOptions().dontAnimate()).into(photoView);

                if (photoViews.get(position) != null) {
                    photoViews.remove(position);
                }
                photoViews.put(position, photoView);
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Long press offers saving only when saving is allowed, but it returns
                        // true either way, so the press is always consumed.
                        if (saveIsShow) {
                            // The bitmap is taken from whatever drawable the view holds at the
                            // moment of the press.
                            final Bitmap bitmap = ImageUtils.drawableToBitmap(photoView.getDrawable());
                            showSaveDialog(bitmap);
                        }
                        return true;
                    }
                });
                // A single tap closes the viewer the same way as the back key.
                photoView.setOnViewTapListener((view, x, y) -> onBackPressed());

                // Only the entering page gets the caller's transition name (its URL), and only it
                // releases the postponed enter transition.
                if (position == enterIndex) {
                    ViewCompat.setTransitionName(photoView, imageUrls.get(position));
                    setStartPostTransition(photoView);
                }
                containner.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup containner, int position, Object object) {
                if (photoViews.get(position) != null) {
                    photoViews.remove(position);
                }
                // The key is removed from photoViews before the view is detached, so the save
                // button cannot reach a page the pager has dropped.
                containner.removeView((View) object);
            }
        };

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // getCount is imageUrls.size(), so the total matches the one set in setViewData.
                mBinding.pageTv.setText((position + 1) + "/" + pagerAdapter.getCount());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void finishAfterTransition() {
        // Records the closing page for the caller's exit callback before the return transition
        // starts. The comparison below unboxes the Integer and compares numbers.
        pendingExitIndex = mBinding.viewPager.getCurrentItem();
        if (pendingExitIndex != enterIndex) {
            // When the viewer closes on another page, its own shared element switches to that
            // page's PhotoView so both activities animate the same image.
            setExitSharedElement(pendingExitIndex, photoViews.get(pendingExitIndex));
        }
        super.finishAfterTransition();
    }

    private void setExitSharedElement(final int index, final View view) {
        // The enter callback also maps elements for this activity's return transition; it replaces
        // any earlier callback with the URL at index mapped to the given view.
        setEnterSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                String imageName = imageUrls.get(index);
                names.clear();
                sharedElements.clear();
                names.add(imageName);
                sharedElements.put(imageName, view);
            }
        });
    }

    public void setStartPostTransition(final View sharedView) {

        sharedView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removes itself so the transition starts only once. Returning false cancels this
                // one frame, which gives the transition a chance to capture the view before it is
                // drawn.
                sharedView.getViewTreeObserver().removeOnPreDrawListener(this);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startPostponedEnterTransition();
                }
                return false;
            }
        });
    }

    //保存图片
    private void showSaveDialog(final Bitmap bitmap) {
        // Save closes the dialog and then writes the bitmap captured at the long press; cancel
        // only closes it.
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setView(R.layout.dialog_save_image);
        final View view = dialog.getContentView();
        view.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                saveBitmap(bitmap);
            }
        });

        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void saveBitmap(final Bitmap bitmap) {
        // The file name is SAVE_DIR plus the current time in ms plus ".jpg", e.g. SAVE_DIR +
        // "1234.jpg" at 1234 ms. The Function writes the bitmap to that path, then the Consumer
        // asks the media scanner to index the returned file and shows a toast.
        RxUtil.just(PathConfig.SAVE_DIR + System.currentTimeMillis() + ".jpg", new Function<String,
                File>() {
            @Override
            public File apply(String s) throws Exception {
                return ImageUtils.saveToFile(bitmap, s);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                File file = (File) o;
                ScreenUtils.notifyMediaScan(ImagePagerActivity.this, file);
                ToastUtil.show(ImagePagerActivity.this, String.format(getString(R.string
                        .save_pic_tips)));
            }
        });
    }

}
