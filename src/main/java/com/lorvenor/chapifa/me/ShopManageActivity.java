/*
 * Product management screen with five tabs in a ViewPager: four `ShopManageFragment` lists and a
 * `ShopDraftFragment` at index 4. Search text, whether typed or submitted, is stored in `keyword`,
 * and then the four non-draft fragments are refreshed. A fragment can call `startPickImage`, which
 * records the product id and opens the gallery with request code 188. The first chosen image is
 * uploaded through `OssUploader`, and when progress reaches 100 the object key is posted as the
 * product's picture, with the first two tabs refreshed on success. The intent extras "position"
 * and "isshowkeyboard" choose the starting tab and whether the search box takes focus on resume.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopManageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private EditText searchEdit;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set by `startPickImage` and read later in `updateMainImage`, once the picker and upload have
     * finished. A second pick before then overwrites it.
     */
    private int productId;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Must be 0 to 4, because `initWidgets` calls `getTabAt` with it, and an out-of-range index
     * returns null.
     */
    private int initialPosition;
    private boolean showKeyboard;//是否弹起键盘
    /**
     * Here it only receives forwarded permission results.
     */
    private com.linchaolong.android.imagepicker.ImagePicker imagePicker = new com.linchaolong.android.imagepicker.ImagePicker();

    @Override
    protected int getTitleBarBackground() {
        return R.drawable.shape_shop_top_bg_blue;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage;
    }

    @Override
    protected int getTitleBarType() {
        return 0;
    }

    @Override
    protected int getBackgroundColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected String getTitleText() {
        return "商品管理";
    }

    @Override
    protected String getRightButtonText() {
        return "添加";
    }

    @Override
    protected boolean hasRightButton() {
        return true;
    }

    @Override
    protected void onAddClick(View v) {
        super.onAddClick(v);
        Intent intent = new Intent(this, AddCommodityActivity.class);
        startActivity(intent);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initialPosition = getIntent().getIntExtra("position", 0);
        showKeyboard = getIntent().getBooleanExtra("isshowkeyboard", false);

        initWidgets();
    }

    /**
     * Holds the current search box text. It is updated before each call to `refreshFragments`.
     */
    public String keyword = "";

    public void refreshFragments() {
        // Index 4 holds a `ShopDraftFragment`, so it is skipped and no cast is attempted. Tabs 0
        // to 3 are each refreshed with their own index as the argument.
        for (int i = 0; i < fragments.size(); i++) {
            //草稿箱以外的四个tab才有搜索和刷新需求
            if(i != 4){
                ((ShopManageFragment)fragments.get(i)).refresh(i);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first one, so the keyboard comes up again each time
        // the screen returns.
        if (showKeyboard) {
            /**
             * android 开发中如果想让EditText获得焦点并弹出软键盘有时候这个要延迟一下才可以弹出来
             */
            focusAndShowKeyboard(searchEdit);
        }
    }

    public void focusAndShowKeyboard(final EditText editText) {
        /**
         * 这里一定要设置,也就是要获得焦点,不然无法弹出
         */
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The Timer fires once after 500 ms on its own thread. Cancelling it inside `run` ends
        // that thread, and the keyboard work is posted back to the main thread, where views and
        // the input method must be handled.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager inputManager = (InputMethodManager) MyApplication.getInstance()
                                .getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(editText, 0);
                        // Moves the caret to the end of any existing text.
                        editText.setSelection(editText.getText().length());
                    }
                });

            }

        }, 500);
    }


    private void initWidgets() {

        searchEdit = findViewById(R.id.ed_sousuo);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true consumes only the search action. Any other action returns false,
                // so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = searchEdit.getText().toString();
                    refreshFragments();
                    return true;
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires on every keystroke, so every edit refreshes all four lists. The IME search
                // action then repeats the refresh with the same text.
                keyword = editable.toString();
                refreshFragments();
            }
        });

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);

        //添加Tab的标题
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[1]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[2]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[3]));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[4]));

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        fragments.clear();
        for (int i = 0; i < tabTitles.length; i++) {
            // Maps tab index to the fragment's type argument: 0→1, 1→2, 2→5 and 3→6. The draft tab
            // is built with 3.
            if (i == 4) {
                ShopDraftFragment draftFragment = ShopDraftFragment.newInstance(3);
                fragments.add(draftFragment);
            } else {
                int type = 0;
                switch (i) {
                    case 0: // 出售中
                        type = 1;
                        break;
                    case 1: // 下架
                        type = 2;
                        break;
                    case 2: // 审核中
                        type = 5;
                        break;
                    case 3: // 审核失败
                        type = 6;
                        break;
                }

                ShopManageFragment fragment = ShopManageFragment.newInstance(type);
                // Callback types 0 to 3 relabel tabs 0 to 3 with the count in brackets, for
                // example "出售中(12)". Any other type value changes nothing.
                fragment.setCountListener(new ShopManageFragment.CountListener() {
                    @Override
                    public void onCountChanged(int type, int count) {
                        if(type==0){
                            tabLayout.getTabAt(0).setText("出售中("+count+")");
                        }
                        if(type==1){
                            tabLayout.getTabAt(1).setText("已下架("+count+")");
                        }
                        if(type==2){
                            tabLayout.getTabAt(2).setText("审核中("+count+")");
                        }
                        if(type==3){
                            tabLayout.getTabAt(3).setText("审核失败("+count+")");
                        }
                    }
                });
                fragments.add(fragment);
            }
        }
        tabLayout.addOnTabSelectedListener(this);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // A limit of five keeps every page attached rather than letting the pager destroy
        // off-screen fragments.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);

        // Links the tabs and pager in both directions, with titles taken from the adapter's
        // `getPageTitle`.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(initialPosition).select();
    }

    public void updateOffShelfCount(int count) {
        tabLayout.getTabAt(1).setText("已下架(" + count + ")");
    }


    public void startPickImage(int productId) {
        this.productId = productId;
        openImagePicker();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code `openImagePicker` uses. Only the first selected file's path is
        // uploaded, and an empty selection stops here.
        if(resultCode==RESULT_OK && requestCode==188){
            List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
            if(media.size()==0){
                return;
            }
            uploadImage(media.get(0).getPath());
        }
    }

    private void uploadImage(String fileKey){
        OssUploader uploader = new OssUploader(MyApplication.getInstance());
        long fileSize = uploader.getTime();
        int blockSize = uploader.getRandom();
        String objKey = uploader.getFolder(uploader.defaultDir);
        String fileHash = uploader.getSuffix(fileKey);
        // The string from `buildObjectKey` is built from the same values that `upload` receives on
        // the next line. It is the value later sent as picurl.
        String token = uploader.buildObjectKey(objKey, fileSize, blockSize, fileHash);
        uploader.upload(uploader.defaultDir, fileKey, fileSize, blockSize, fileHash);

        // Progress 100 triggers the picture update, and -1 shows a network message. All other
        // values are ignored. Both branches are run on the main thread.
        uploader.setUploadProgressListener(new OssUploader.UploadProgressListener() {
            @Override
            public void onProgress(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(progress == 100){
                            //每次上传完成后都需要调用接口更新图片地址
                            updateMainImage(token);
                        }else if(progress == -1){
                            ToastUtils2.show(ShopManageActivity.this, "请检查网络");
                        }
                    }
                });
            }
        });
    }

    private void updateMainImage(String url){
        // 传给后台的参数分别是商店id、商品id及商品图片地址
        OkHttpUtils.post().url(ApiUrls.updateProductPicUrl).addParams("shopid",UserUtils.getShopId()+"")
                .addParams("prdid",productId+"").addParams("picurl",url).build().execute(new StringCallback() {
            // A network error shows a message asking the user to check the network.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils2.show(ShopManageActivity.this, "请检查网络");
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.log("修改主图","修改主图response：" + response);
                try {
                    //主图更新成功后，刷新出售中、已下架的fragment
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    // A response without "errmsg" throws `JSONException`, which skips both the
                    // toast and the refresh.
                    String msg = jsonObject.getString("errmsg");
                    ToastUtils2.show(ShopManageActivity.this, msg);
                    // Only code 0 refreshes tabs 0 and 1, passing 1 and 2, the same type values
                    // those fragments were created with.
                    if(code==0){
                        ShopManageFragment onShelfFragment= (ShopManageFragment) fragments.get(0);
                        ShopManageFragment offShelfFragment= (ShopManageFragment) fragments.get(1);
                        onShelfFragment.refresh(1);
                        offShelfFragment.refresh(2);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void openImagePicker() {
        // Request code 188 must match the check in `onActivityResult`.
        PictureUtils.openGallery(this,PictureMimeType.ofImage(),1, 1, false, 1, 1,null,188);
    }


    private class TabPagerAdapter extends FragmentPagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting `POSITION_NONE` makes the pager treat every page as changed whenever the
            // adapter is notified.
            return POSITION_NONE;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager in step when a tab is picked.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Order must match the fragment list: index 4 is the draft tab, which several checks above
     * rely on.
     */
    private String[] tabTitles = new String[]{
            "出售中",
            "已下架",
            "审核中",
            "审核失败",
            "草稿箱"
    };
}
