/*
 * Loads an existing store product by the "id" extra, lets the seller edit its media, title,
 * prices, units, weight, specs, attributes, description images and shipping template, and posts
 * the whole form back to the server. On start, three independent requests fetch categories, units
 * and the product detail. The detail callback fills shared lists (piclist, base64Images,
 * localMediaList, detailImages and the spec lists) that the pager adapter, pickers and submit all
 * read. Child screens report back through request codes, local broadcasts caught by
 * AddCommodityReceiver, or an EventBus "refresh_list" event. Picked images go to object storage
 * one at a time, and a newly picked local video is uploaded only when the user presses next.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AddCommodityItemDataModel;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.bean.ComBabyModel;
import com.lorvenor.chapifa.bean.CompileBabyModel;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.HttpSpceModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.bean.ShopDataModel;
import com.lorvenor.chapifa.bean.SpceModel;
import com.lorvenor.chapifa.bean.SpceValuesModel;
import com.lorvenor.chapifa.bean.TemplateModel;
import com.lorvenor.chapifa.bean.TunitModel;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.bean.UnitBean;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.callback.UnitView;
import com.lorvenor.chapifa.common.image.ImageUrlUtils;
import com.lorvenor.chapifa.common.presenter.LoadingHelper;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.utils.UserUtils;
import com.lorvenor.chapifa.common.utils.DrawableUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.MediaUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PriceFormatter2;
import com.lorvenor.chapifa.common.utils.PictureUtils;
import com.lorvenor.chapifa.me.PingTaiFenLei.ShopFenLei.ShopFenLeiAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.three.ThreeAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.tow.TowAActivity;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.linchaolong.android.imagepicker.ImagePicker;

/**
 * Implements UnitView so that onUnitsLoaded can receive the unit list used by the unit and
 * sale-unit pickers.
 */
public class CompileBabyActivity extends BaseActivity implements View.OnClickListener,UnitView {
   private TextView shippingFeeText, specSummaryText, descSummaryText, kilogramButton, gramButton, pageIndexText,
            videoTab, picTab, bidManagementText, titleTipText, shopCategoryText,
            columnNameText, afterSalesAddressText, setPriceText, titleCountText, unitText, nextButton;
    private EditText productNameInput, marketPriceInput, shopPriceInput, activityPriceInput, stockInput;
    private LinearLayout videoTagLayout, showViewContainer, pageTypeLayout, bidManagementLayout, addFileLayout;
    private ImageView videoSmallIcon;
    private RelativeLayout shopCategoryLayout, attributeLayout;
    private OssUploader ossUploader;
    /**
     * Screen width in dp, derived in initActivity from pixel width divided by density.
     */
    public int screenWidthDp;
    /**
     * Width of one grid cell in dp, leaving 50dp of margins and splitting the rest four ways; a
     * 360dp screen gives (360 - 50) / 4 = 77.
     */
    private int itemWidth;
    private float density;
    private AddCommodityReceiver addCommodityReceiver ;
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Storage keys of the carousel images, without the image host prefix. They are sent as the
     * "pic" JSON, and the first one becomes the share picture after a successful save. Submit
     * refuses to proceed while this list is empty.
     */
    List<Base64strModel> base64Images = new ArrayList<>();
    /**
     * Upper bound on how many images the gallery picker lets the user choose for the carousel.
     */
    private int maxPicCount = 6;
    /**
     * Category tree for the three-level picker. It is filled only when the server reports a depth
     * other than 2.
     */
    private List<GetcategorylistModel.DataBean.ListBeanXX> mSanjiList = new ArrayList<>();
    /**
     * Category tree for the two-level picker. It is filled only when the server reports a depth of
     * 2.
     */
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> mSecList = new ArrayList<>();
    /**
     * Category depth from the category request. It chooses both the model class used to parse that
     * response and which category screen rel_pingtaifenlei opens.
     */
    private int deep = 0;
    /**
     * Raw unit records from the unit request. Their names are copied into mUnitNameList, which
     * feeds the attribute screen and the rel_danwei picker.
     */
    private List<TunitModel.DataBean> mUnitDataList = new ArrayList<>();
    private List<String> mUnitNameList = new ArrayList<>();
    private List<ShopDataModel.DataBean.ListBeanX> mList = new ArrayList<>();
    /**
     * columnid is the platform category id sent on submit, productdesc is the JSON array of
     * free-form attribute rows, and titlecolumnid is the category title received by broadcast.
     */
    private String columnid = "", productdesc = "", titlecolumnid = "", shopcategoryname = "";
    /**
     * Spec names, spec values (SKUs) and spec descriptions. They are rebuilt from the product
     * detail and again from the com.cn.addprice broadcast, and are sent together only when
     * spec_values is non-empty.
     */
    private List<HttpSpceModel> spec = new ArrayList<>();
    private List<SpceValuesModel> spec_values = new ArrayList<>();
    private List<SpceModel.DataBean.SpecValuesBean> spec_desc = new ArrayList<>();
    private LoadingHelper loadingHelper;
    private String id = "";
    private List<String> tagList = new ArrayList<>();
    /**
     * Unit, total weight and SKU code from the product detail. The attribute broadcast overwrites
     * them, and submit compares unit against the "请选择" placeholder, so unit must be non-null by
     * then.
     */
    private String unit, weight, sku;
    /**
     * Short-lived flag used inside renfreshData to remember that a video entry was seen; it is
     * reset right after it is read.
     */
    private boolean hasVideo = false;
    /**
     * Attribute rows shown on the attribute screen. After loadAttributeItems it holds the
     * server-defined attributes first, followed by free-form rows parsed from productdesc.
     */
    private List<AddCommodityItemDataModel.DataBean> mlist = new ArrayList<>();
    /**
     * Reset to -1 each time attributes are reloaded.
     */
    private int selectedIndex = -1;
    /**
     * Attribute values saved on this product, matched to server attributes by attr_id in
     * loadAttributeItems; it must be set before that method's callback runs.
     */
    private List<ComBabyModel.DataBean.AttrValuesBean> attr_values;
    /**
     * Backing list of the media pager. When a video exists, index 0 is the video entry (media type
     * 1) and images follow (media type 0).
     */
    private List<PiclistBean> piclist = new ArrayList<>();



    //视屏相关
    private RelativeLayout mLy;
    private ViewPager mViewPager;
    /**
     * videoUrl is empty when there is no video, a full URL after loading, or a local path after
     * picking; a value that starts with "https" is what makes submit skip the upload. coverUrl is
     * the storage key of the generated video cover, and videoPicUrl is the cover key that came
     * from the server.
     */
    private String videoUrl, coverUrl, videoPicUrl;
    /**
     * Adapter over piclist. It returns POSITION_NONE, so every notifyDataSetChanged rebuilds all
     * pages.
     */
    private MediaPagerAdapter pagerAdapter;
    /**
     * Storage key of the image being uploaded right now. The success callback reads this shared
     * field, which works only because uploadMedia starts one upload at a time.
     */
    private String uploadedPath;


    /**
     * Description images received from the description screen, queued for uploadMedia with type 0.
     */
    private List<LocalMedia> babyMediaList = new ArrayList<>();
    /**
     * Carousel images as picker entries. They are passed back to the gallery as the preselection
     * and used to rebuild piclist after a cover upload.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();


    //价格计价
    private TextView mTvUnit, mTvTypePrice, tv_type_sale;
    private LinearLayout mLyBatch;
    /**
     * unitName is the pricing unit and must be chosen before any price or sale option. priceList
     * is the JSON price-tier list from the price screens.
     */
    private String unitName = "", sale_unit = "", priceList = "";
    /**
     * price_type: 0 means not chosen, 1 means by quantity, 2 means by spec. sale_type is an index
     * into saleTypeArray: 0 normal, 1 batch.
     */
    private int price_type = 0, sale_type = 0;
    private String[] priceTypeArray = {"按产品数量报价", "按产品规格报价"};
    private String[] saleTypeArray = {"普通售卖", "批量售卖"};
    private TextView mTvSaleUnit;
    private EditText mEditEqual;
    private TextView mTvEqualUnit;
    private EditText edit_weight;
    /**
     * mUnitList and unitList are parallel: picker index i in unitList maps to mUnitList.get(i), so
     * both must be rebuilt together.
     */
    private ArrayList<UnitBean> mUnitList;
    private ArrayList<String> unitList = new ArrayList<>();
    /**
     * w_unit is "1" when the gram button is active and "0" when the kilogram button is active, as
     * set in onClick.
     */
    private String minbuynum = "1", sale_num = "", w_unit = "1";

    int i = 0;
    //上传计数
    private int uploadIndex = 0;
    /**
     * Storage keys of the description images, sent as "content_pic". Submit refuses to proceed
     * while this list is empty.
     */
    private List<Base64strModel> detailImages = new ArrayList<>();
    //运费模板
    private List<String> templaceNames = new ArrayList<>();
    private List<Integer> templaceId = new ArrayList<>();
    /**
     * Selected shipping template id; 0 stands for free shipping in both the detail display and the
     * template list.
     */
    private int templateId;
    private int count = 0;
    private boolean unusedFlag = false;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_compile_baby;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected int getBarStyle() {
        return 0;
    }
    @Override
    protected String getTitleText() {
        return "编辑商品";
    }

    @Override
    protected int getHeaderBackground() {
        return R.drawable.shape_shop_top_bg_blue;
    }
    @Override
    protected void initActivity(Bundle state) {
        // Registers for renfreshData; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        loadingHelper = new LoadingHelper(this);
        //获取分辨率
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        // Converts the pixel width to dp; for example, 1080px at density 3.0 gives 360dp.
        int width = dm.widthPixels;
        density = dm.density;
        screenWidthDp = (int) (width / density);
        itemWidth = (screenWidthDp - 50) / 4;
        // Must be read before loadProductDetail, which posts it, and it is sent back as "id" on
        // submit so the server updates this product instead of creating one.
        id = getIntent().getStringExtra("id");
        // Views are bound before any request starts, because the response callbacks write straight
        // into them.
        initViews();

        //进入编辑页先请求，分类、单位、上次商品信息
        OkHttpUtils
                .get()
                .url(ApiUrls.categoryListUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.getInt("code");
                            if (code == 0) {
                                JSONObject data = json.getJSONObject("data");
                                deep = data.getInt("deep");
                                Log.e("deep", "deep:" + deep);
                                if (deep == 2) {
                                    // A depth of 2 means a two-level tree. Each branch clears its
                                    // own list before filling it, so a repeated response does not
                                    // duplicate entries.
                                    List<TwoGetcategorylistModel.DataBean.ListBeanX> listBeanXES = JSON.parseObject(response, TwoGetcategorylistModel.class).getData().getList();
                                    mSecList.clear();
                                    mSecList.addAll(listBeanXES);
                                } else {
                                    List<GetcategorylistModel.DataBean.ListBeanXX> listBeanX = JSON.parseObject(response, GetcategorylistModel.class).getData().getList();
                                    mSanjiList.clear();
                                    mSanjiList.addAll(listBeanX);

                                }
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
        //请求单位的接口
        OkHttpUtils
                .get()
                .url(ApiUrls.unitUrl)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TunitModel tunitModel = JSON.parseObject(response, TunitModel.class);
                        int code = tunitModel.getCode();
                        if (code == 0) {
                            List<TunitModel.DataBean> data = tunitModel.getData();
                            mUnitDataList.clear();
                            mUnitDataList.addAll(data);
                            for (int i = 0; i < mUnitDataList.size(); i++) {
                                TunitModel.DataBean dataBean = mUnitDataList.get(i);
                                mUnitNameList.add(dataBean.getName());
                            }
                        }
                    }
                });

        // Starts the product detail request; its callback fills most of the form and the media
        // lists.
        loadProductDetail();


        // The uploader must exist before uploadCover or uploadMedia run; both are reached only
        // through later user actions.
        ossUploader = new OssUploader(this);
        loadingHelper.loadUnits();
    }
    private void initViews() {

        tagList.add("0");
        tagList.add("6");
        tagList.add("8");
        tagList.add("12");

        // One receiver handles five actions sent by the child screens. It is unregistered in
        // onDestroy.
        addCommodityReceiver = new AddCommodityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.cn.addcommodity");
        filter.addAction("com.cn.shop.fenlei");
        filter.addAction("com.cn.addprice");
        filter.addAction("com.cn.chadianwnag.babyDesc");
        filter.addAction("com.cn.chadianwnag.attribute");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Context.RECEIVER_NOT_EXPORTED: only broadcasts from this app are delivered
            this.registerReceiver(addCommodityReceiver, filter, 0x4);
        } else {
            this.registerReceiver(addCommodityReceiver, filter);
        }
        titleCountText = findViewById(R.id.tv_biaoti_num);
        findViewById(R.id.rel_shouhoudizhi).setOnClickListener(this);

        attributeLayout = (RelativeLayout) findViewById(R.id.rel_shuxing);
        attributeLayout.setOnClickListener(this);
        attributeLayout.setVisibility(View.GONE);

        titleTipText = findViewById(R.id.tvTitleTishi);
        productNameInput = findViewById(R.id.edShopName);
        // Recomputes the title counter on every edit, so pasted text updates it at once.
        productNameInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.toString().length();
                updateTitleCount(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        mLy = findViewById(R.id.rel);
        // Sets the carousel container's height to the screen width, which makes the media area
        // square; the cast assumes the parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mLy.getLayoutParams();
        layoutParams.height = QMUIDisplayHelper.getScreenWidth(this);
        mViewPager = findViewById(R.id.mViewPager);
        pageTypeLayout = (LinearLayout) findViewById(R.id.ly_page_type);
        videoSmallIcon = (ImageView) findViewById(R.id.iv_video_small);
        videoTagLayout = (LinearLayout) findViewById(R.id.ly_tag_video);
        videoTab = (TextView) findViewById(R.id.tv_video);
        picTab = (TextView) findViewById(R.id.tv_pic);
        videoTab.setOnClickListener(this);
        picTab.setOnClickListener(this);
        pageIndexText = (TextView) findViewById(R.id.tv_yeshu);
        addFileLayout = (LinearLayout) findViewById(R.id.ly_add_file);
        ImageView iv_add_pic = (ImageView) findViewById(R.id.iv_add_pic);
        ImageView iv_add_big_video = (ImageView) findViewById(R.id.iv_add_big_video);
        ImageView iv_add_small_pic = (ImageView) findViewById(R.id.iv_add_small_pic);
        ImageView iv_add_small_video = (ImageView) findViewById(R.id.iv_add_small_video);
        iv_add_small_pic.setOnClickListener(this);
        iv_add_small_video.setOnClickListener(this);
        iv_add_pic.setOnClickListener(this);
        iv_add_big_video.setOnClickListener(this);

        // FragmentPagerAdapter over piclist; see MediaPagerAdapter for why pages are rebuilt on
        // every change.
        pagerAdapter = new MediaPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // With a video shown, page 0 is the video and image pages are numbered by raw position
            // against size - 1: video plus 3 images gives size 4, and position 2 reads "2/3".
            // Without a video, position + 1 is used against size, so position 0 of 3 reads "1/3".
            @Override
            public void onPageSelected(int position) {
                if (pageTypeLayout.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(videoUrl)) {
                    // On the video page the video tab is highlighted red and the image counter is
                    // hidden.
                    if (position == 0) {
                        videoSmallIcon.setImageResource(R.drawable.ic_s);
                        videoTagLayout.setBackgroundResource(R.drawable.shape_theme_red);
                        videoTab.setTextColor(getResources().getColor(R.color.white));
                        picTab.setBackgroundResource(R.drawable.shape_theme_white);
                        picTab.setTextColor(getResources().getColor(R.color.black_333333));
                        pageIndexText.setVisibility(View.GONE);
                    } else {
                        // Tints the small video icon grey while an image page is active.
                        Drawable mutableDrawable = DrawableUtils.tint(videoSmallIcon.getDrawable(), R.color.black_666666);
                        videoSmallIcon.setImageDrawable(mutableDrawable);
                        videoTagLayout.setBackgroundResource(R.drawable.shape_theme_white);
                        videoTab.setTextColor(getResources().getColor(R.color.black_333333));
                        picTab.setBackgroundResource(R.drawable.shape_theme_red);
                        picTab.setTextColor(getResources().getColor(R.color.white));
                        int pageIndex = position;
                        pageIndexText.setVisibility(View.VISIBLE);
                        pageIndexText.setText(pageIndex + "/" + (piclist.size() - 1));
                    }
                } else {
                    int pageIndex = position + 1;
                    pageIndexText.setVisibility(View.VISIBLE);
                    pageIndexText.setText(pageIndex + "/" + piclist.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        descSummaryText = findViewById(R.id.tv_qubianji);
        specSummaryText = findViewById(R.id.tvbianjiGuige);
        shippingFeeText = findViewById(R.id.tvYunfei);
        nextButton = findViewById(R.id.tv_next);
        nextButton.setOnClickListener(this);
        marketPriceInput = findViewById(R.id.tvmarketprice);
        shopPriceInput = findViewById(R.id.tvshopprice);
        activityPriceInput = findViewById(R.id.tvactivityprice);
        stockInput = findViewById(R.id.tvstorage);
        columnNameText = findViewById(R.id.columnName);
        afterSalesAddressText = findViewById(R.id.tvShouhoudizhi);
        shopCategoryLayout = findViewById(R.id.rel_shopfenlei);
        shopCategoryLayout.setOnClickListener(this);

        showViewContainer = findViewById(R.id.lin_show_view);

        findViewById(R.id.rel_yunfei).setOnClickListener(this);
        unitText = findViewById(R.id.tvDanWei);
        shopCategoryText = findViewById(R.id.tvShopFenlei);

        findViewById(R.id.rel_miaoshu).setOnClickListener(this);
        findViewById(R.id.rel_guige).setOnClickListener(this);
        findViewById(R.id.rel_pingtaifenlei).setOnClickListener(this);
        productNameInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Swallows the enter key so the product name stays on one line.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    //取消回车键换行
                    return true;
                } else {
                    return false;
                }
            }
        });

        mTvUnit = findViewById(R.id.tv_unit);
        mTvTypePrice = findViewById(R.id.tv_type_price);
        tv_type_sale = findViewById(R.id.tv_type_sale);
        mLyBatch = findViewById(R.id.ly_batch);
        mTvSaleUnit = findViewById(R.id.tv_sale_unit);
        mTvEqualUnit = findViewById(R.id.tv_equal_unit);
        mEditEqual = findViewById(R.id.edit_equal);
        edit_weight = findViewById(R.id.edit_weight);
        bidManagementLayout = (LinearLayout) findViewById(R.id.ly_bidmanagment);
        bidManagementText = (TextView) findViewById(R.id.tv_bid_managment);
        bidManagementText.setOnClickListener(this);
        mTvUnit.setOnClickListener(this);
        mTvTypePrice.setOnClickListener(this);
        tv_type_sale.setOnClickListener(this);
        mTvSaleUnit.setOnClickListener(this);

        setPriceText = (TextView) findViewById(R.id.tv_set_price);
        setPriceText.setOnClickListener(this);
        // Pre-marked as edited because an existing product already carries its pricing.
        setPriceText.setText("已编辑");
        gramButton = findViewById(R.id.btn_unit_g);
        gramButton.setOnClickListener(this);
        kilogramButton = findViewById(R.id.btn_unit_kg);
        kilogramButton.setOnClickListener(this);


    }

    private void loadProductDetail() {
        // The loading dialog stays up until the response arrives, whether the code is 0 or not, or
        // until a network error.
        loadingDialog.setTip("加载中");
        loadingDialog.show();
        OkHttpUtils.post().url(ApiUrls.storeProductInfoUrl)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();

                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onResponse(String response, int id) {
                        LogUtils.log("获取商品参数", "response:" + response);
                        // Parsed straight into ComBabyModel; only a code of 0 fills the form.
                        ComBabyModel httpInfoModel = JSON.parseObject(response, ComBabyModel.class);
                        int code = httpInfoModel.getCode();
                        if (code == 0) {
                            //获取基本信息
                            ComBabyModel.DataBean dataBean = httpInfoModel.getData();
                            //商品信息
                            ComBabyModel.DataBean.InfoBean info = dataBean.getInfo();
                            String productname = info.getProductname();
                            String coltitle = info.getColtitle();
                            videoPicUrl = info.getVideo_pic();
                            // An empty video URL stays empty; a non-empty one is expanded to a
                            // full URL, which later makes submit reuse it instead of uploading.
                            videoUrl = TextUtils.isEmpty(info.getVideo_url()) ? info.getVideo_url() : ImageUrlUtils.getImageUrl(info.getVideo_url());
                            templateId = info.getTemplateid();
                            // A template id of 0 shows the default free-shipping text, matching
                            // the id-0 "包邮" entry that loadTemplates adds.
                            if (templateId == 0) {
                                shippingFeeText.setText("默认包邮");
                                shippingFeeText.setTextColor(getResources().getColor(R.color.App_Text_color));
                            } else {
                                shippingFeeText.setText(dataBean.getTempname());
                                shippingFeeText.setTextColor(Color.parseColor("#000000"));
                            }
                            double memberprice = info.getMemberprice();
                            double marketprice = info.getMarketprice();
                            double activityprice = info.getActivityprice();
                            String productnumber = info.getProductnumber();
                            int storage = info.getStorage();
                            String unitweight = info.getUnitweight().trim();
                            String shopaddressname = dataBean.getShopaddressname();
                            afterSalesAddressText.setText(shopaddressname);
                            // attr_values must be assigned before loadAttributeItems, because that
                            // request's callback matches server attributes against it.
                            columnid = info.getColumnid() + "";
                            attr_values = dataBean.getAttr_values();
                            attributeLayout.setVisibility(View.VISIBLE);
                            loadAttributeItems(columnid);
                            // Stored after the attribute request starts; the request's callback
                            // runs later on the main thread and parses this value as a JSON array
                            // of free-form rows.
                            productdesc = dataBean.getInfo().getPdt_desc();

                            //商品规格列表
                            List<ComBabyModel.DataBean.SpecBean> spec = dataBean.getSpec();
                            // The local spec shadows the field, so the field is reached through
                            // the outer-class reference; the same pattern applies to spec_desc and
                            // spec_values below.
                            CompileBabyActivity.this.spec.clear();
                            for (int i = 0; i < spec.size(); i++) {
                                HttpSpceModel spceModel = new HttpSpceModel();
                                spceModel.setSpec_name(spec.get(i).getSpec_name());
                                spceModel.setSpec_id(spec.get(i).getSpec_id() + "");
                                CompileBabyActivity.this.spec.add(spceModel);
                            }

                            //商品规格描述列表
                            CompileBabyActivity.this.spec_desc.clear();
                            List<ComBabyModel.DataBean.SpecDescBean> spec_desc = dataBean.getSpec_desc();
                            for (int i = 0; i < spec_desc.size(); i++) {
                                // Turns each saved spec description into the bean used by the spec
                                // screen, passing an empty string, 0 and true for the remaining
                                // constructor fields, and keeping the private value id as a
                                // string.
                                SpceModel.DataBean.SpecValuesBean specBean = new SpceModel.DataBean.SpecValuesBean(spec_desc.get(i).getSpec_value_id(), spec_desc.get(i).getSpec_id(), spec_desc.get(i).getSpec_value(), "", spec_desc.get(i).getSpec_image(), 0, true);
                                specBean.setSpec_private_value_id(spec_desc.get(i).getSpec_private_value_id() + "");
                                CompileBabyActivity.this.spec_desc.add(specBean);
                            }

                            //SKU列表
                            CompileBabyActivity.this.spec_values.clear();
                            List<ComBabyModel.DataBean.SpecValuesBean> spec_values = dataBean.getSpec_values();
                            for (int i = 0; i < spec_values.size(); i++) {
                                // Builds one SKU row per saved combination, carrying price,
                                // activity price, spec values, props, stock, picture and market
                                // price, and then attaches its goods id.
                                SpceValuesModel valuesBean = new SpceValuesModel("1", spec_values.get(i).getPrice() + "", spec_values.get(i).getActivityprice() + "", spec_values.get(i).getSpec_values(), spec_values.get(i).getSpec_props(), spec_values.get(i).getStorage() + "", spec_values.get(i).getPic_url(), spec_values.get(i).getMarketprice());
                                valuesBean.setGood_id(spec_values.get(i).getGood_id());
                                CompileBabyActivity.this.spec_values.add(valuesBean);
                            }
                            // Checks the server's spec description list: any entry marks the spec
                            // row as edited.
                            if (spec_desc.size() != 0) {
                                specSummaryText.setText("已编辑");
                            } else {
                                specSummaryText.setHint("去编辑");
                            }
                            //商品描述
                            List<ComBabyModel.DataBean.MGalleryBean> m_gallery = dataBean.getM_gallery();
                            List<PiclistBean> gallery = dataBean.getGallery();
                            detailImages.clear();
                            for (int i = 0; i < m_gallery.size(); i++) {
                                // Description images are stored as raw keys; they are expanded to
                                // full URLs only when handed to the description screen.
                                detailImages.add(new Base64strModel(m_gallery.get(i).getPicBig()));
                            }
                            if (detailImages.size() != 0) {
                                descSummaryText.setText("已编辑");
                            } else {
                                descSummaryText.setHint("去编辑");
                            }


                            // For each gallery image, base64Images keeps the raw key for submit
                            // and localMediaList keeps the full URL for the picker. Both lists are
                            // left unchanged when the gallery is empty.
                            if (gallery.size() != 0) {
                                localMediaList.clear();
                                base64Images.clear();

                                for (int i = 0; i < gallery.size(); i++) {
                                    String pictrueurl = gallery.get(i).getImg_url();
                                    base64Images.add(new Base64strModel(pictrueurl));
                                    LocalMedia imageBean = new LocalMedia();
                                    imageBean.setPath(ImageUrlUtils.getImageUrl(pictrueurl));
                                    localMediaList.add(imageBean);
                                }
                                //  首图
                                piclist.clear();
                                piclist.addAll(gallery);
                                // When a video exists, the image counter is hidden because the
                                // pager opens on the video page.
                                if (!TextUtils.isEmpty(videoUrl)) {
                                    pageTypeLayout.setVisibility(View.VISIBLE);
                                    pageIndexText.setVisibility(View.GONE);
                                    pageIndexText.setText("1/" + (piclist.size() - 1));
                                } else {
                                    pageIndexText.setVisibility(View.VISIBLE);
                                    pageTypeLayout.setVisibility(View.GONE);
                                    pageIndexText.setText("1/" + piclist.size());
                                }
                            }
                            // 判断视频存不存在
                            if (!TextUtils.isEmpty(videoUrl)) {
                                PiclistBean bean = new PiclistBean();
                                bean.setMediaType(1);
                                bean.setVideoUrl(videoUrl);
                                if (piclist.size() > 0) {
                                    String coverUrl = piclist.get(0).getImg_url();
                                    bean.setThumb_url(coverUrl);
                                } else {
                                    bean.setThumb_url(ImageUrlUtils.getImageUrl(videoPicUrl));
                                }
                                piclist.add(0, bean);
                                pageTypeLayout.setVisibility(View.VISIBLE);
                            } else {
                                pageTypeLayout.setVisibility(View.GONE);
                            }
                            // The pager must be refreshed after piclist changes; the media area
                            // versus the add-file placeholder is then chosen by list size.
                            pagerAdapter.notifyDataSetChanged();
                            updateMediaVisibility();
                            productNameInput.setText(productname);
                            columnNameText.setText(coltitle);
                            // Prices arrive as doubles and are formatted before they are shown in
                            // the editable fields.
                            shopPriceInput.setText(PriceFormatter2.format(memberprice));
                            marketPriceInput.setText(PriceFormatter2.format(marketprice));
                            activityPriceInput.setText(PriceFormatter2.format(activityprice));
                            stockInput.setText(storage + "");
                            weight = unitweight + "";
                            sku = productnumber;
                            unit = info.getUnit();
                            shopCategoryText.setText(shopcategoryname);
                            loadingDialog.dismiss();
                            unitName = info.getUnit();
                            minbuynum = info.getMinbuynum();
                            price_type = info.getPrice_type();

                            sale_type = info.getSale_type();
                            sale_num = info.getSale_num();
                            //售卖单位
                            sale_unit = info.getSale_unit();
                            edit_weight.setText(TextUtils.isEmpty(unitweight) ? "" : unitweight);
                            // 0 means no quote method has been chosen yet; 1 shows the quantity
                            // text and any other value shows the spec text.
                            if (price_type == 0) {
                                mTvTypePrice.setHint("请选择报价方式");
                            } else {
                                mTvTypePrice.setText(price_type == 1 ? "按产品数量报价" : "按产品规格报价");
                            }

                            List<ComBabyModel.DataBean.PricelistBean> pricelist = dataBean.getPricelist();
                            // The server tier list is serialised back to a JSON string, the same
                            // format that the bid and price screens return.
                            priceList = new Gson().toJson(pricelist);

                            mTvUnit.setText(TextUtils.isEmpty(unitName) ? "" : unitName);
                            if (price_type == 1) {
                                if (!TextUtils.isEmpty(priceList)) {
                                    bidManagementText.setText("已编辑");
                                } else {
                                    bidManagementText.setHint("未编辑");
                                }
                            }
                            // sale_type indexes the two-entry array, so the server must return 0
                            // or 1 here or this throws ArrayIndexOutOfBoundsException.
                            tv_type_sale.setText(saleTypeArray[sale_type]);
                            //重量单位
                            w_unit = info.getW_unit();
                            // Matches onClick: "1" shows the gram button filled red with the
                            // kilogram button outlined, and "0" does the reverse.
                            gramButton.setBackgroundResource(w_unit.trim().equals("0") ? R.drawable.shape_stroke_bg_r2 : R.drawable.shape_red_2);
                            gramButton.setTextColor(getResources().getColor(w_unit.trim().equals("0") ? R.color.black_999 : R.color.white));
                            kilogramButton.setBackgroundResource(w_unit.trim().equals("1") ? R.drawable.shape_stroke_bg_r2 : R.drawable.shape_red_2);
                            kilogramButton.setTextColor(getResources().getColor(w_unit.trim().equals("1") ? R.color.black_999 : R.color.white));

                        } else {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }
    /**
     * 显示或者隐藏图片轮播控件
     */
    private void updateMediaVisibility() {
        // Shows the media pager when piclist has at least one entry, otherwise shows the add-file
        // placeholder; callers run this after each change to piclist.
        if (piclist.size() > 0) {
            addFileLayout.setVisibility(View.GONE);
            mLy.setVisibility(View.VISIBLE);
        } else {
            addFileLayout.setVisibility(View.VISIBLE);
            mLy.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUnitsLoaded(BaseResponse<List<UnitBean>> response) {
        // On success the names are rebuilt in the same order as mUnitList, keeping the two lists
        // parallel. Null or empty data leaves the previous names in place, and a non-zero code
        // shows the server message.
        if (response.getCode() == 0) {
            mUnitList = (ArrayList<UnitBean>) response.getData();
            if (mUnitList != null && mUnitList.size() > 0) {
                unitList.clear();
                for (int i = 0; i < mUnitList.size(); i++) {
                    UnitBean unitBean = mUnitList.get(i);
                    unitList.add(unitBean.getName());
                }
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }
    /**
     * 获取商品属性的请求
     */
    private void loadAttributeItems(String id) {
        // Requests the attribute definitions for the given category; every row gets a display
        // value before the rows are published to mlist.
        selectedIndex = -1;
        OkHttpUtils
                .post()
                .url(ApiUrls.productAttrUrl)
                .addParams("columnid", id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("initItemData", "initItemData:" + response);
                        AddCommodityItemDataModel itemDataModel =
                                JSON.parseObject(response, AddCommodityItemDataModel.class);
                        int code = itemDataModel.getCode();
                        // mlist is cleared before the code check, so a failed response leaves no
                        // attribute rows at all.
                        mlist.clear();
                        if (code == 0) {
                            List<AddCommodityItemDataModel.DataBean> list = itemDataModel.getData();
                            for (int i = 0; i < list.size(); i++) {
                                AddCommodityItemDataModel.DataBean dataBean = list.get(i);
                                String attr_name = dataBean.getAttr_name();
                                //返回的属性id,先判断是否在id的列表中存在
                                int attr_id = dataBean.getAttr_id();
                                String values = "";
                                boolean isExist = false;
                                // Scans every saved value, so if two share an attr_id, the last
                                // one wins.
                                for (int k = 0; k < attr_values.size(); k++) {
                                    if (attr_id == attr_values.get(k).getAttr_id()) {
                                        values = attr_values.get(k).getAttr_value();
                                        isExist = true;
                                    }
                                }
                                // Input types 0, 1, 2 and 4 take the saved text as it is; type 3
                                // is a range stored as two halves.
                                if (isExist) {
                                    if ("4".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName(values);

                                    } else if ("0".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName(values);

                                    } else if ("1".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName(values);

                                    } else if ("2".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName(values);

                                        //区间
                                    } else if ("3".equals(dataBean.getAttr_input_type())) {
                                        Log.e("切割数据", "切割数据:" + values);
                                        // Range values must contain "至". For example, "10 至 20"
                                        // loses its spaces to become "10至20", then splits into
                                        // "10" and "20". A value without "至" makes substring
                                        // throw, and only JSONException is caught here.
                                        String replace = values.replaceAll(" ", "");
                                        int pos = replace.indexOf("至");
                                        list.get(i).setmTime1(replace.substring(0, pos));
                                        list.get(i).setmTime2(replace.substring(pos + 1, replace.length()));
                                        Log.e("切割数据", "切割数据1:" + list.get(i).getmTime1());
                                        Log.e("切割数据", "切割数据2:" + list.get(i).getmTime2());
                                        list.get(i).setType1(true);
                                        list.get(i).setType2(true);

                                    }
                                } else {
                                    // Unsaved rows get empty text for free input (type 0) and the
                                    // "请选择" placeholder for choice types; postProduct skips both
                                    // of these when building attr_id.
                                    if ("0".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName("");

                                    } else if ("1".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName("请选择");

                                    } else if ("4".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName("请选择");

                                    } else if ("2".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setMyName("请选择");

                                        //区间
                                    } else if ("3".equals(dataBean.getAttr_input_type())) {
                                        list.get(i).setmTime1("请选择");
                                        list.get(i).setmTime2("请选择");

                                    }
                                }
                            }
                            // The server attributes are added first, then the free-form rows
                            // parsed from productdesc are appended after them.
                            mlist.addAll(list);
                            //数组解析
                            try {
                                // An empty or malformed productdesc throws JSONException, which is
                                // caught, so no free-form rows are added.
                                JSONArray jsonArray = new JSONArray(productdesc);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    String attr_name = jsonObject.getString("attr_name");
                                    String attr_value = jsonObject.getString("attr_value");
                                    AddCommodityItemDataModel.DataBean dataBean = new AddCommodityItemDataModel.DataBean();
                                    dataBean.setMyName(attr_value);
                                    dataBean.setAttr_name(attr_name);
                                    // Free-form rows are marked input type "0" so that
                                    // postProduct, seeing attr_id 0, routes them into pdt_desc
                                    // instead of attr_id.
                                    dataBean.setAttr_input_type("0");
                                    dataBean.setAttr_type("0");
                                    mlist.add(dataBean);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    /**
     * 弹出条件选择器
     *
     * @param tagList  显示的列表
     */
    public void showPickerDialog(final List<String> tagList, final int type, int position) {

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (type == 1) {
                    unitText.setText(tagList.get(options1));
                    unitText.setTextColor(Color.parseColor("#000000"));
                }
            }
        }).build();
        pickerView.setPicker(tagList);
        pickerView.show();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the image picker so its pending request can resume.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled here; the address screen replies with result code 2
        // and is handled after the switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Request code 2 comes from the video picker. Only the first item is used, and
                // anything over 60,000 ms is rejected: 61,000 ms shows the toast and nothing
                // changes.
                case 2:
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    if (mediaList != null && mediaList.size() > 0) {
                        LocalMedia localMedia = mediaList.get(0);
                        long duration = localMedia.getDuration();

                        if (duration > (1000 * 60)) {
                            ToastUtils.show("视频时长不能大于60s");
                            return;
                        }
                        videoUrl = localMedia.getPath();


                        // A thumbnail is taken from the local video file and uploaded as a PNG
                        // cover; the local path stays in videoUrl so that submit uploads the video
                        // itself later.
                        byte[] bytes = MediaUtils.toByteArray(MediaUtils.getVideoThumbnail(videoUrl), true);
                        //上传封面
                        uploadCover("png", bytes);
                    }
                    break;
                // Request code 112 is the bid management screen; an empty price list leaves the
                // label unchanged.
                case 112:
                    priceList = data.getStringExtra("pricelist");
                    if (!TextUtils.isEmpty(priceList)) {
                        bidManagementText.setText("已编辑");
                    }
                    break;
                // Request code 113 is the price-setting screen. It replaces unit, tier list, both
                // unit lists, quote and sale types, minimum order and sale unit data in one step;
                // price_type falls back to 1 and sale_type to 0 when the extras are missing.
                case 113:
                    unitName = data.getStringExtra("unit2");
                    priceList = data.getStringExtra("pricelist");
                    mUnitList = (ArrayList<UnitBean>) data.getSerializableExtra("mUnitList");
                    unitList = (ArrayList<String>) data.getSerializableExtra("mUnitDataList");
                    price_type = data.getIntExtra("price_type", 1);
                    sale_type = data.getIntExtra("sale_type", 0);
                    minbuynum = data.getStringExtra("minbuynum");
                    sale_unit = data.getStringExtra("sale_unit");
                    sale_num = data.getStringExtra("sale_num");
                    setPriceText.setText("已编辑");
                    break;
                // Request code 188 is the image gallery picker; the picked images replace the
                // carousel.
                case 188:
                    handleSelectedMedia(data, 1);
                    break;
                default:
                    break;
            }
        }
        // The after-sales address screen is started with request code 1 and replies with result
        // code 2; only the name is shown, and a null name becomes an empty label.
        if (requestCode == 1 && resultCode == 2) {
            String name = data.getStringExtra("name");
            String dizhi_id = data.getStringExtra("id");
            afterSalesAddressText.setText(name == null ? "" : name);

        }
    }
    /**
     * 上传封面
     *
     * @param keySuffix
     * @param bytes
     */
    private void uploadCover(String keySuffix, byte[] bytes) {
        // The object key is built from the same time value, random number and suffix that are
        // passed to upload, so coverUrl points at the object actually written.
        long shopId = ossUploader.getTime();
        int goodId = ossUploader.getRandom();
        //构造封面名称，oss所在地址
        String objectKey = ossUploader.buildObjectKey(ossUploader.getFolder(ossUploader.defaultDir), shopId, goodId, keySuffix);
        //开始添加任务

        ossUploader.upload(ossUploader.defaultDir, bytes, shopId, goodId, keySuffix);
        //上传监听
        ossUploader.setUploadProgressListener(new OssUploader.UploadProgressListener() {
            @Override
            public void onProgress(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 100 signals success and -1 signals failure; values in between are
                        // ignored.
                        if (progress == 100) {
                            coverUrl = objectKey;
                            piclist.clear();
                            for (int i = 0; i < localMediaList.size(); i++) {
                                LocalMedia media = localMediaList.get(i);
                                // Chooses which file to show. Cut but not compressed uses the cut
                                // path; neither cut nor compressed uses the original path;
                                // anything compressed uses the compressed path. For example, cut
                                // and compressed gives the compressed path.
                                String path = media.isCut() && !media.isCompressed() ? media.getCutPath()
                                        : (!media.isCompressed() && !(media.isCut() && media.isCompressed())) ? media.getPath()
                                        : media.getCompressPath();
                                PiclistBean bean = new PiclistBean();
                                bean.setImg_url(path);
                                bean.setMediaType(0);
                                piclist.add(bean);
                            }
                            PiclistBean bean = new PiclistBean();
                            bean.setVideoUrl(videoUrl);
                            // The first image key is preferred as the video thumbnail; the new
                            // cover key is used only when there are no images.
                            if (base64Images.size() > 0) {
                                bean.setThumb_url(base64Images.get(0).getBase64str());
                                LogUtils.log("从相册选择图片", "视频缩略图：" + base64Images.get(0).getBase64str());
                            } else {
                                bean.setThumb_url(objectKey);
                            }
                            bean.setMediaType(1);
                            piclist.add(0, bean);
                            // The video/image tabs are shown only when there is at least one image
                            // besides the video.
                            if (piclist.size() >= 2) {
                                pageTypeLayout.setVisibility(View.VISIBLE);
                            } else {
                                pageTypeLayout.setVisibility(View.GONE);
                            }
                            pagerAdapter.notifyDataSetChanged();
                            if (piclist.size() > 0) {
                                addFileLayout.setVisibility(View.GONE);
                                mLy.setVisibility(View.VISIBLE);
                            } else {
                                addFileLayout.setVisibility(View.VISIBLE);
                                mLy.setVisibility(View.GONE);
                            }
                            LogUtils.log("上传封面", "上传成功");
                        } else if (progress == -1) {
                            LogUtils.log("上传封面", "上传失败");
                        }
                    }
                });
            }
        });
    }
      private void handleSelectedMedia(Intent data, int type) {

        // All three carousel lists are cleared first, because the picker returns the full
        // selection, including previously chosen items, rather than additions.
        localMediaList.clear();

        piclist.clear();
        base64Images.clear();
      // Items that are already hosted are added synchronously, while each local file waits for its
      // upload callback. By the next check, base64Images therefore holds only the leading run of
      // already-hosted images.
      uploadMedia(PictureSelector.obtainMultipleResult(data), type);
        // The video entry is inserted at index 0; images appended later by upload callbacks land
        // after it.
        if (!TextUtils.isEmpty(videoUrl)) {
            PiclistBean imageBean = new PiclistBean();
            imageBean.setVideoUrl(videoUrl);
            //从相册选择的图片
            if (base64Images.size() > 0) {
                imageBean.setThumb_url(base64Images.get(0).getBase64str());
                LogUtils.log("从相册选择图片", "视频缩略图：" + localMediaList.get(0).getPath());
            } else {
                // With no hosted image available yet, the thumbnail falls back to the uploaded
                // cover key, expanded to a full URL.
                imageBean.setThumb_url(ImageUrlUtils.getImageUrl(coverUrl));
            }
            imageBean.setMediaType(1);
            piclist.add(0, imageBean);
            pageTypeLayout.setVisibility(View.VISIBLE);
            pageIndexText.setVisibility(View.GONE);
            // The counter excludes the video entry and is hidden, because the pager opens on the
            // video page.
            pageIndexText.setText("1/" + (piclist.size() - 1));
        } else {
            pageIndexText.setVisibility(View.VISIBLE);
            pageTypeLayout.setVisibility(View.GONE);
            pageIndexText.setText("1/" + piclist.size());
        }
        pagerAdapter.notifyDataSetChanged();
        updateMediaVisibility();

    }

    /**
     * @param dataList
     * @param type     上传类型：0：描述图/1:轮播图
     */
    private void uploadMedia(final List<LocalMedia> dataList, final int type) {
        if (dataList == null || dataList.size() == 0) {
            loadingDialog.dismiss();
            return;
        }
        // Completion step: resets uploadIndex for the next batch and refreshes the pager on the UI
        // thread.
        if (uploadIndex == dataList.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //重置变量
                    loadingDialog.dismiss();
                    uploadIndex = 0;
                    pagerAdapter.notifyDataSetChanged();
                    updateMediaVisibility();
                    ToastUtils.show("图片上传成功");
                }
            });
            return;
        }
        LocalMedia media = dataList.get(uploadIndex);
        String path = media.getPath();
        loadingDialog.show();
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + dataList.size() + ")");
        // Network URLs and paths already under either storage folder are reused without uploading;
        // only local files are sent.
        if (!ImageUrlUtils.isNetworkUrl(path) &&
                !path.startsWith(ossUploader.getFolder(ossUploader.defaultDir)) &&
                !path.startsWith(ossUploader.getFolder(ossUploader.extraDir))
        ) {
            long shopId = ossUploader.getTime();
            int goodId = ossUploader.getRandom();
            //构造图片名称，oss所在地址
            String folder = ossUploader.getFolder(ossUploader.defaultDir);
            String keySuffix = ossUploader.getSuffix(path);
            uploadedPath = ossUploader.buildObjectKey(folder, shopId, goodId, keySuffix);
            //开始上传
            String localPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
            PutObjectRequest put = new PutObjectRequest(OssUploader.BUCKET_NAME, uploadedPath, localPath);

            OssUploader.getClient(this).asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

                @Override
                public void onSuccess(PutObjectRequest requset, PutObjectResult result) {
                    // 上传成功
                    LogUtils.log("从相册选择图片", "上传到oss成功 " + uploadIndex);
                    // The result is applied on the main thread, and the next item starts only
                    // after the current one is recorded, which keeps uploadedPath valid for this
                    // callback.
                    new Handler(getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (type == 0) {
                                detailImages.add(new Base64strModel(uploadedPath));
                            } else {
                                LocalMedia imageBean = new LocalMedia();
                                imageBean.setPath(ImageUrlUtils.getImageUrl(uploadedPath));
                                localMediaList.add(imageBean);
                                PiclistBean bean = new PiclistBean();
                                bean.setImg_url(ImageUrlUtils.getImageUrl(uploadedPath));
                                piclist.add(bean);
                                base64Images.add(new Base64strModel(uploadedPath));
                                pagerAdapter.notifyDataSetChanged();

                                pageIndexText.setText("1/" + piclist.size());
                                updateMediaVisibility();
                            }
                            uploadIndex++;
                            uploadMedia(dataList, type);
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                      ServiceException serviceException) {
                    // 请求异常
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                            uploadIndex = 0;
                            ToastUtils.show("图片上传失败！");
                        }
                    });
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                }
            });
            return;
        }
        //已上传过的直接使用
        Base64strModel bean = new Base64strModel();
        //判断去除前缀
        bean.setBase64str(path.contains("https://img-bucket.example/") ? path.replace("https://img-bucket.example/", "") : path);
        if (type == 0) {
            detailImages.add(bean);
        } else {
            base64Images.add(bean);
            LocalMedia imageBean = new LocalMedia();
            imageBean.setPath(path);
            localMediaList.add(imageBean);
            PiclistBean picBean = new PiclistBean();
            picBean.setImg_url(path);
            piclist.add(picBean);
            pagerAdapter.notifyDataSetChanged();

            pageIndexText.setText("1/" + piclist.size());
            updateMediaVisibility();
        }
        // Hosted items advance immediately, so a run of them is handled inside a single call chain
        // without waiting.
        uploadIndex++;
        uploadMedia(dataList, type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a template created in NewTemplateActivity appears when the
        // user comes back.
        loadTemplates();
    }
    /**
     * 加载运费列表
     */
    private void loadTemplates() {
        OkHttpUtils.post().url(ApiUrls.shopYunfeiMubanUrl)
                .addParams("shopid", UserUtils.getShopId() + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TemplateModel templateModel = JSON.parseObject(response, TemplateModel.class);
                        int code = templateModel.getCode();
                        if (code == 0) {
                            List<TemplateModel.DataBean> data = templateModel.getData();
                            if (data != null) {
                                // Both lists are rebuilt only on code 0 with non-null data, and
                                // always start with the free-shipping entry at id 0.
                                templaceNames.clear();
                                templaceId.clear();
                                templaceNames.add("包邮");
                                templaceId.add(0);
                                for (int i = 0; i < data.size(); i++) {
                                    templaceNames.add(data.get(i).getTemplateName());
                                    templaceId.add(data.get(i).getID());
                                }
                            }
                        }
                        Log.e("response", "response:" + response);
                    }
                });
    }
    private void updateTitleCount(String title) {
        // Counts Java chars against 35. For example, 36 characters shows "36/35" in red and
        // reveals the tip.
        int length = title.length();
        if (length <= 35) {
            titleCountText.setText(length + "/35");
            titleCountText.setTextColor(getResources().getColor(R.color.App_Text_color));
            titleTipText.setVisibility(View.GONE);
        } else {
            titleCountText.setText(length + "/35");
            titleCountText.setTextColor(getResources().getColor(R.color.AppRed));
            titleTipText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发布商品
     */
    private void postProduct() {

        // Validates in order, and each check stops at the first problem with a toast: name, name
        // length, stock, carousel images, description images, unit, weight, minimum order, quote
        // type, price tiers, then batch sale fields.
        final String name = productNameInput.getText().toString();
        String marketprice = marketPriceInput.getText().toString();
        String memberprice = shopPriceInput.getText().toString();
        String oldprice = activityPriceInput.getText().toString();
        String storage = stockInput.getText().toString();
        final LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (name.equals("")) {
            com.lorvenor.chapifa.common.utils.ToastUtils2.show(this, "请填写商品名称");
            loadingDialog.dismiss();
            return;
        }
        if (name.length() > 35) {
            com.lorvenor.chapifa.common.utils.ToastUtils2.show(this, "商品名称最多输入35个字(70个字符)");
            loadingDialog.dismiss();
            return;
        }
        if (storage.equals("")) {
            com.lorvenor.chapifa.common.utils.ToastUtils2.show(this, "请填写库存");
            loadingDialog.dismiss();
            return;
        }
        if (base64Images.size() == 0) {
            com.lorvenor.chapifa.common.utils.ToastUtils2.show(this, "请添加商品图片");
            loadingDialog.dismiss();
            return;
        }
        if (detailImages.size() == 0) {
            com.lorvenor.chapifa.common.utils.ToastUtils2.show(this, "请添加商品描述图片");
            loadingDialog.dismiss();
            return;
        }
        if (TextUtils.isEmpty(unitName)) {
            ToastUtils.show("请选择单位");
            return;
        }
        // An empty weight becomes "0" and is rejected as not positive; text that is not a number
        // makes Double.valueOf throw NumberFormatException.
        String s = edit_weight.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        double unitWeight = Double.valueOf(s);
        if (unitWeight <= 0) {
            ToastUtils.show("请输入重量");
            return;
        }
        if (TextUtils.isEmpty(minbuynum)) {
            ToastUtils.show("请输入起订量");
            return;
        }
        if (price_type == 0) {
            ToastUtils.show("请选择报价方式");
            return;
        } else {
            // Only quote-by-quantity requires a tier list; quote-by-spec relies on the SKU prices
            // instead.
            if (price_type == 1) {
                if (TextUtils.isEmpty(priceList)) {
                    ToastUtils.show("请选择报价区间");
                    return;
                }
            }
        }
        // Batch selling (sale_type 1) also needs a sale unit and its equivalent quantity.
        if (sale_type == 1) {
            if (TextUtils.isEmpty(sale_unit)) {
                ToastUtils.show("请选择销售单位");
                return;
            }
            if (TextUtils.isEmpty(sale_num)) {
                ToastUtils.show("请选择对等数量");
                return;
            }
        }

        // An empty activity price is sent as "0".
        if (!oldprice.equals("")) {
            map.put("activityprice", oldprice);
        } else {
            map.put("activityprice", "0");
        }
        if (!unit.equals("请选择")) {
            map.put("unit", unit);
        }
        if (!weight.equals("")) {
            map.put("weight", weight);
        }
        if (!sku.equals("")) {
            map.put("sku", sku);
        }
        Log.e("sku", "sku:" + sku);
        Log.e("spec_values", "spec_values:" + JSON.toJSONString(spec_values));
        // The three spec arrays are sent only together, and only when at least one SKU exists.
        if (spec_values.size() != 0) {
            map.put("spec", JSON.toJSONString(spec));
            map.put("spec_values", JSON.toJSONString(spec_values));
            map.put("spec_desc", JSON.toJSONString(spec_desc));
        }
        map.put("userid", UserUtils.getUserId());
        //编辑商品id
        map.put("id", id);
        map.put("shopid", UserUtils.getShopId() + "");
        map.put("pic", JSON.toJSONString(base64Images));
        map.put("productname", name);
        map.put("marketprice", marketprice);
        map.put("memberprice", memberprice);
        map.put("templateid", templateId + "");
        map.put("storage", storage);
        map.put("columnid", columnid);
        map.put("prdtype", "0");
        map.put("content_pic", JSON.toJSONString(detailImages));
        //属性
        JSONArray jsonArray = new JSONArray();
        //描述
        JSONArray jsonArray2 = new JSONArray();
        // Attribute rows are split three ways. A range with both halves chosen becomes "a 至 b" in
        // attr_id; free-form rows with input type "0" and id 0 go to pdt_desc; any other row with
        // a real value goes to attr_id. Placeholder and empty rows are dropped.
        for (int i = 0; i < mlist.size(); i++) {
            try {
                AddCommodityItemDataModel.DataBean dataBean = mlist.get(i);
                int attrId = dataBean.getAttr_id();
                String attrValue = dataBean.getMyName();
                String attrInputType = dataBean.getAttr_input_type();
                JSONObject jsonObject = new JSONObject();
                if ("3".equals(attrInputType) && !dataBean.getmTime1().equals("请选择") && !dataBean.getmTime2().equals("请选择")) {
                    jsonObject.put("attr_id", attrId + "");
                    String value = dataBean.getmTime1() + " 至 " + dataBean.getmTime2();
                    jsonObject.put("attr_value", value);
                    jsonArray.put(jsonObject);
                } else if ("0".equals(attrInputType) && (attrId == 0)) {
                    String attrName = dataBean.getAttr_name();
                    String attrvalue = dataBean.getMyName();
                    jsonObject.put("attr_name", attrName);
                    jsonObject.put("attr_value", attrvalue);
                    jsonArray2.put(jsonObject);
                } else if (!dataBean.getMyName().equals("请选择") && !dataBean.getMyName().equals("")) {
                    jsonObject.put("attr_id", attrId + "");
                    jsonObject.put("attr_value", attrValue);
                    jsonArray.put(jsonObject);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // These keys overwrite the earlier "unit" and "weight" entries; a LinkedHashMap keeps the
        // first insertion position, so only the values change.
        map.put("unit", unitName);
        map.put("price_type", price_type + "");
        map.put("sale_type", sale_type + "");
        map.put("sale_unit", sale_unit);
        map.put("sale_num", sale_num);
        map.put("minbuynum", minbuynum);
        map.put("pricelist", priceList);

        map.put("weight", unitWeight + "");
        map.put("unitweight", unitWeight + "");
        map.put("w_unit", w_unit + "");
        map.put("attr_id", jsonArray.toString());
        map.put("pdt_desc", jsonArray2.toString());
        loadingDialog.show();
        loadingDialog.setTip("发布中");

        if (!TextUtils.isEmpty(videoUrl)) {
            // A value that does not start with "https" is a local file, which is uploaded first;
            // the form is posted from the progress callback once the upload reaches 100.
            if (!videoUrl.startsWith("https")) {
                final OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
                long shopId = ossUploader.getTime();
                int goodId = ossUploader.getRandom();
                //构造视频名称，oss所在地址
                String folder = ossUploader.getFolder(ossUploader.defaultDir);
                String source = videoUrl;
                // The suffix is everything after the last dot, for example "mp4" from "clip.mp4".
                String suffix = source.substring(source.lastIndexOf(".") + 1);
                final String objectKey = ossUploader.buildObjectKey(folder, shopId, goodId, suffix);
                //开始添加任务
                ossUploader.upload(ossUploader.defaultDir, videoUrl, shopId, goodId, suffix);
                ossUploader.setUploadProgressListener(new OssUploader.UploadProgressListener() {
                    @Override
                    public void onProgress(final double progress) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (progress == 100) {
                                    map.put("video_url", objectKey);
                                    // The newly generated cover key takes priority over the cover
                                    // already stored on the server.
                                    if (!TextUtils.isEmpty(coverUrl)) {
                                        map.put("video_pic", coverUrl);
                                    } else if (!TextUtils.isEmpty(videoPicUrl)) {
                                        map.put("video_pic", videoPicUrl);
                                    }
                                    postProduct(name, memberprice, map);
                                } else if (progress == -1) {
                                    ToastUtils.show("上传视频失败，请重新上传");
                                    loadingDialog.dismiss();
                                }
                            }
                        });
                    }
                });
                // Returns here so that the form is posted only from the upload callback, not a
                // second time below.
                return;
            } else {
                // An already hosted video is sent as its key, with the host prefix stripped when
                // it is present.
                if (videoUrl.contains("https://img-bucket.example/")) {
                    map.put("video_url", videoUrl.replace("https://img-bucket.example/", ""));
                } else {
                    map.put("video_url", videoUrl);
                }
            }
        }
        postProduct(name, memberprice, map);
    }

    /**
     * 发布商品
     */
    private void postProduct(final String name, final String memberprice, final LinkedHashMap<String, String> map) {
        // Posts every map entry as a form field. On code 0 it opens the share screen with the
        // first image key, title, price and returned id, then closes this screen; the server
        // message is shown as a toast in either case.
        LogUtils.log("编辑上传商品信息", new Gson().toJson(map));
        ((PostFormBuilder) OkHttpUtils.post().url(ApiUrls.addStoreProductUrl)).params(map).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.log("编辑上传商品信息", "response:" + response);
                        loadingDialog.dismiss();
                        CompileBabyModel baseModel =
                                JSON.parseObject(response, CompileBabyModel.class);
                        int code = baseModel.getCode();
                        String msg = baseModel.getErrmsg();
                        if (code == 0) {
                            Intent intent = new Intent(CompileBabyActivity.this, ShareShopActivity.class);
                            intent.putExtra("pic", base64Images.get(0).getBase64str() + "");
                            intent.putExtra("title", name);
                            intent.putExtra("price", memberprice);
                            intent.putExtra("id", baseModel.getData().getId() + "");
                            startActivity(intent);
                            finish();
                        }
                        ToastUtils2.show(CompileBabyActivity.this, msg);

                    }


                });
    }




    /**
     * The picked index addresses both parallel template lists, so the name and id always come from
     * the same row.
     */
    private OnOptionsSelectListener mtemplateListener = new OnOptionsSelectListener() {
        @Override
        public void onOptionsSelect(int options1, int options2, int options3, View v) {
            //返回的分别是三个级别的选中位置
            shippingFeeText.setText(templaceNames.get(options1));
            shippingFeeText.setTextColor(Color.parseColor("#000000"));
            templateId = templaceId.get(options1);

        }
    };

    public void showTemplatePicker() {

        // A single entry means the shop has no templates beyond free shipping, so the template
        // creation screen opens instead; the list is refreshed by onResume when the user returns.
        if (templaceNames.size() == 1) {
            Intent intent = new Intent(this, NewTemplateActivity.class);
            startActivity(intent);
            return;
        }
        OptionsPickerView mtemplatePickerView =
                new OptionsPickerBuilder(this, mtemplateListener).build();
        mtemplatePickerView.setPicker(templaceNames);
        mtemplatePickerView.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Gram sets w_unit to "1" and kilogram sets it to "0"; the highlighting here mirrors
            // what loadProductDetail shows for the same values.
            case R.id.btn_unit_g:
                w_unit = "1";
                gramButton.setBackgroundResource(R.drawable.shape_red_2);
                gramButton.setTextColor(getResources().getColor(R.color.white));
                kilogramButton.setBackgroundResource(R.drawable.shape_stroke_bg_r2);
                kilogramButton.setTextColor(getResources().getColor(R.color.black_999));
                break;
            case R.id.btn_unit_kg:
                w_unit = "0";
                kilogramButton.setBackgroundResource(R.drawable.shape_red_2);
                kilogramButton.setTextColor(getResources().getColor(R.color.white));
                gramButton.setBackgroundResource(R.drawable.shape_stroke_bg_r2);
                gramButton.setTextColor(getResources().getColor(R.color.black_999));
                break;
            case R.id.tv_bid_managment:
                // Its reply arrives in onActivityResult under request code 112.
                Intent intent = BidManagmentActivity.newIntent(CompileBabyActivity.this, priceList, unitName);
                startActivityForResult(intent, 112);
                break;
            case R.id.rel_shouhoudizhi:
                Intent intent1 = new Intent(this, AddsaleRessActivity.class);
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, 1);
                break;
            case R.id.rel_shuxing:
                // Passes copies of the current attribute state as extras; edits come back through
                // the com.cn.chadianwnag.attribute broadcast, not through a result.
                Intent intent2 = new Intent(this, BianjiAttributeActivity.class);
                intent2.putExtra("sku", sku);
                intent2.putExtra("unit", unit);
                intent2.putExtra("zongliang", weight);
                intent2.putExtra("mdata", (Serializable) mUnitNameList);
                intent2.putExtra("columnid", columnid);
                intent2.putExtra("titlecolumnid", titlecolumnid);
                intent2.putExtra("pdt_desc", productdesc);
                intent2.putExtra("itemList", (Serializable) mlist);
                intent2.putExtra("attr_values", (Serializable) attr_values);
                startActivity(intent2);
                break;
            case R.id.rel_shopfenlei:
                Intent intent4 = new Intent(this, ShopFenLeiAActivity.class);
                intent4.putExtra("list", (Serializable) mList);
                startActivity(intent4);
                break;
            case R.id.rel_pingtaifenlei:
                // The category screen matches the depth reported by the category request; its
                // choice comes back through the com.cn.addcommodity broadcast.
                if (deep == 2) {
                    Intent intent3 = new Intent(this, TowAActivity.class);
                    intent3.putExtra("list", (Serializable) mSecList);
                    startActivity(intent3);
                } else {
                    Intent intent3 = new Intent(this, ThreeAActivity.class);
                    intent3.putExtra("list", (Serializable) mSanjiList);
                    startActivity(intent3);
                }
                break;
            case R.id.rel_guige:
                // The spec screen reports back through the com.cn.addprice broadcast.
                Intent intentGuge = new Intent(this, ComSpecActivity.class);
                intentGuge.putExtra("spec", (Serializable) spec);
                intentGuge.putExtra("spec_desc", (Serializable) spec_desc);
                intentGuge.putExtra("spec_values", (Serializable) spec_values);
                startActivity(intentGuge);
                break;
            case R.id.rel_miaoshu:

                // Description keys are expanded to full URLs for display; the screen sends its
                // list back through the com.cn.chadianwnag.babyDesc broadcast.
                List<String> description = new ArrayList<>();
                if (detailImages != null && detailImages.size() > 0) {
                    for (int i = 0; i < detailImages.size(); i++) {
                        description.add(ImageUrlUtils.getImageUrl(detailImages.get(i).getBase64str()));
                    }
                }
                Intent intentDesc = new Intent(this, CompileBabyDescriptionActivity.class);
                intentDesc.putExtra("list", (Serializable) description);
                startActivity(intentDesc);
                break;
            case R.id.rel_yunfei:
                showTemplatePicker();
                break;
            case R.id.tv_next:
                // The picker library's double-click guard keeps a fast second tap from submitting
                // twice.
                if (!com.luck.picture.lib.tools.DoubleUtils.isFastDoubleClick()) {
                    postProduct();
                }
                break;
            case R.id.tv_video:
                // Page 0 is the video when one exists, and page 1 is the first image.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.tv_pic:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.iv_add_small_pic:
            case R.id.iv_add_pic:
                // Reopens the gallery with localMediaList preselected, so the result in case 188
                // is the complete new selection.
                PictureUtils.openGallery(this, PictureMimeType.ofImage(), maxPicCount, 2, false, 1, 1, localMediaList, 188);
                break;

            case R.id.iv_add_small_video:
            case R.id.iv_add_big_video:
                // Video picks are limited to one and come back under request code 2.
                PictureUtils.openGallery(this, PictureMimeType.ofVideo(), 1, 1, false, 1, 1, null, 2);
                break;
            case R.id.rel_danwei:
                showPickerDialog(mUnitNameList, 1, 1);
                break;
            case R.id.tv_set_price:

                //跳转到设置报价列表
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                startActivityForResult(AddProductSetPriceActivity.newIntent(this, priceList, unitName, mUnitList, unitList, price_type, sale_type, sale_unit, sale_num, spec_desc, spec_values), 113);
                break;
            case R.id.tv_sale_unit:
                OptionsPickerView saleUnitPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker index reads mUnitList, which relies on unitList and mUnitList
                        // staying parallel.
                        UnitBean unitBean = mUnitList.get(options1);
                        sale_unit = unitBean.getName();
                        //售卖单位
                        mTvSaleUnit.setText(sale_unit);
                        mEditEqual.setHint("一" + sale_unit + "相当于多少" + unitName);
                    }
                }).build();
                saleUnitPickerView.setPicker(unitList);
                saleUnitPickerView.show();
                break;

            case R.id.tv_type_price:
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                OptionsPickerView priceTypePickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String s = priceTypeArray[options1];
                        mTvTypePrice.setText(s);
                        //1：按产品数量报价,2：按产品规格报价
                        if (options1 == 0) {
                            price_type = 1;
                        } else {
                            price_type = 2;
                        }
                        bidManagementLayout.setVisibility(price_type == 1 ? View.VISIBLE : View.GONE);

                    }
                }).build();
                priceTypePickerView.setPicker(Arrays.asList(priceTypeArray));
                priceTypePickerView.show();
                break;
            case R.id.tv_unit:
                OptionsPickerView unitPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        UnitBean unitBean = mUnitList.get(options1);
                        unitName = unitBean.getName();
                        mTvUnit.setText(unitName);
                    }
                }).build();
                unitPickerView.setPicker(unitList);
                unitPickerView.show();
                break;
            case R.id.tv_type_sale:
                if (TextUtils.isEmpty(unitName)) {
                    ToastUtils.show("请先选择单位");
                    return;
                }
                OptionsPickerView onOptionsSelectListener = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picked index is stored directly as sale_type; index 1 (batch)
                        // reveals the batch fields and labels the equivalent quantity in the
                        // current unit.
                        sale_type = options1;
                        String s = saleTypeArray[options1];
                        tv_type_sale.setText(s);
                        //批量售卖
                        mLyBatch.setVisibility(sale_type == 0 ? View.GONE : View.VISIBLE);
                        mTvEqualUnit.setText("对等" + unitName + "数");
                    }
                }).build();
                onOptionsSelectListener.setPicker(Arrays.asList(saleTypeArray));
                onOptionsSelectListener.show();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Runs on the main thread. The "refresh_list" event replaces piclist with the list from the
     * preview screen, and the carousel key lists and video URL are rebuilt from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        String type = messageEvent.getType();
        switch (type) {
            case "refresh_list":
                // The field is reassigned, and the adapter reads the field on every call, so the
                // pager uses the new list once notified.
                piclist = messageEvent.getPiclist();
                localMediaList.clear();
                base64Images.clear();
                // Cleared first; any video entry in the new list sets it again, and if there are
                // several, the last one wins.
                videoUrl = "";
                for (int i = 0; i < piclist.size(); i++) {
                    if (piclist.get(i).getMediaType() == 0) {
                        LocalMedia imageBean = new LocalMedia();
                        String img_url = piclist.get(i).getImg_url();
                        imageBean.setPath(piclist.get(i).getImg_url());
                        localMediaList.add(imageBean);
                        //去除前缀
                        if (img_url.contains("https://img-bucket.example/")) {
                            img_url = img_url.replace("https://img-bucket.example/", "");
                        }
                        base64Images.add(new Base64strModel(img_url));
                    } else {
                        hasVideo = true;
                        videoUrl = piclist.get(i).getVideoUrl();
                    }
                }
                if (hasVideo) {
                    hasVideo = false;
                    // The tabs are shown only when a video and at least one image remain.
                    if (piclist.size() >= 2) {
                        pageTypeLayout.setVisibility(View.VISIBLE);
                    } else {
                        pageTypeLayout.setVisibility(View.GONE);
                    }
                } else {
                    pageTypeLayout.setVisibility(View.GONE);
                }
                updateMediaVisibility();
                pagerAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both registrations made during setup are undone here; missing either would leave
        // callbacks pointing at a destroyed activity.
        EventBus.getDefault().unregister(this);
        this.unregisterReceiver(addCommodityReceiver);
    }

    //广播
    class AddCommodityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Attribute edits replace mlist and the unit, weight and SKU values that submit and
            // the attribute screen read.
            if (action.equals("com.cn.chadianwnag.attribute")) {
                mlist.clear();
                List<AddCommodityItemDataModel.DataBean> mlist_one = (List<AddCommodityItemDataModel.DataBean>) intent.getSerializableExtra("mlist");
                mlist.addAll(mlist_one);
                weight = intent.getStringExtra("zongliang");
                sku = intent.getStringExtra("sku");
                unit = intent.getStringExtra("unit");
                Log.e("mysku", "mysku:" + sku);

            } else if (action.equals("com.cn.addcommodity")) {
                // A category change updates the id sent on submit and shows the attribute row; the
                // attribute rows themselves are not reloaded here.
                columnid = intent.getStringExtra("id");
                titlecolumnid = intent.getStringExtra("title");
                columnNameText.setText(titlecolumnid);
                attributeLayout.setVisibility(View.VISIBLE);
                Log.e("商品分类", "商品分类id:" + columnid);
                Log.e("商品分类", "商品分类title:" + titlecolumnid);
            } else if (action.equals("com.cn.shop.fenlei")) {
                shopcategoryname = intent.getStringExtra("title");
                shopCategoryText.setText(shopcategoryname);
            } else if (action.equals("com.cn.addprice")) {

                //规格
                List<HttpSpceModel> spec1 = (List<HttpSpceModel>) intent.getSerializableExtra("spec");
                //组合
                List<PriceSpceModel> spec_values1 = (List<PriceSpceModel>) intent.getSerializableExtra("spec_values");
                //描述
                List<SpceModel.DataBean.SpecValuesBean> spec_desc1 = (List<SpceModel.DataBean.SpecValuesBean>) intent.getSerializableExtra("spec_desc");


                //清空
                spec.clear();
                // All three spec lists are cleared and refilled together so that they stay
                // consistent with each other.
                spec_values.clear();
                spec_desc.clear();

                //规格名称列表
                spec.addAll(spec1);
                //组合
                for (int i = 0; i < spec_values1.size(); i++) {
                    PriceSpceModel model = spec_values1.get(i);
                    // Each combination becomes a SKU row with activity price "0"; unlike the rows
                    // built from the detail, no goods id is attached.
                    SpceValuesModel valuesModel = new SpceValuesModel("1", model.getPrice(), "0", model.getSpec_values(), model.getSpec_props(), model.getStorage(), model.getPic_url(), model.getMarketprice());
                    spec_values.add(valuesModel);
                }
                //描述
                spec_desc.addAll(spec_desc1);
            } else if (action.equals("com.cn.chadianwnag.babyDesc")) {
                // Description images are replaced: hosted entries are reused, and local files are
                // uploaded through uploadMedia with type 0, sharing uploadIndex with carousel
                // uploads.
                ArrayList<String> babyList = intent.getStringArrayListExtra("babyList");
                detailImages.clear();
                babyMediaList.clear();
                for (int i = 0; i < babyList.size(); i++) {
                    final String s = babyList.get(i);
                    LocalMedia imageBean = new LocalMedia();
                    imageBean.setPath(s);
                    babyMediaList.add(imageBean);
                }
                uploadMedia(babyMediaList, 0);
                //设置显示状态
                if (babyList.size() > 0) {
                    descSummaryText.setText("已编辑");
                    descSummaryText.setTextColor(getResources().getColor(R.color.black));
                } else {
                    descSummaryText.setText("去编辑");
                    descSummaryText.setTextColor(getResources().getColor(R.color.App_Text_color));

                }
            }
        }
    }

    private class MediaPagerAdapter extends FragmentPagerAdapter {

        public MediaPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LogUtils.log("获取图片", "path：" + piclist.get(position).getImg_url());
            // Each page receives the whole media list plus its position, so the fragment can
            // choose its own entry.
            return PictureFragment.newInstance((ArrayList<PiclistBean>) piclist, position, 1);
        }

        @Override
        public int getCount() {
            return piclist == null ? 0 : piclist.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every notifyDataSetChanged recreate all pages, which is needed
            // because piclist is changed in place and an entry can change type when a video is
            // inserted at index 0.
            return POSITION_NONE;
        }

    }

}
