/*
 * Base for bottom-anchored dialog fragments: a subclass supplies a layout id and fills it in
 * convertView, while this class inflates the layout, sets cancel rules and the window background,
 * and then sizes the window. Creation runs onCreate (style, layout id), then onCreateView
 * (inflate, read screen size, initDialog, initWindow, bind, build the RvHolder), then
 * onViewCreated (convertView, then ShowListener), then onResume, where gravity, dim, animation,
 * width and height are written to the window. Fluent setters such as notCancel or
 * setHorizontalMargin only store fields, so they take effect when called before show(). onDismiss
 * clears isShow and then calls the back and dismiss listeners.
 */
package dream.style.club.zm.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import dream.style.club.zm.R;
import dream.style.club.zm.ad.RvHolder;
import dream.style.club.zm.com.Lin;
import dream.style.club.zm.com.My;
import dream.style.club.zm.data.NetGo;
import dream.style.club.zm.data.SpGo;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 *  注解：弹窗的基类。
 */

public abstract class BaseDialog extends DialogFragment implements View.OnClickListener {
    /**
     * 创建dialog
     * 获取宽高
     * 填充布局
     * 转换布局
     * 取消弹窗的设置
     * 点击屏幕外部 ，手机返回键 监听
     * 设置动画
     * 设置宽度
     * 设置高度
     * 设置对齐方式
     * 设置背景暗度
     * <p>
     * 默认的弹窗宽是 match_parent
     * <p>
     * 监听弹窗的关闭
     * setDismissListener(DismissListener dismissListener) 弹窗关闭监听接口
     * tag（） 获取tag
     */
    // 常量

    private static final String TAG = "BaseDialog";
    /**
     * Gates log(); when false nothing is written.
     */
    private static final boolean DEBUG = My.DEBUG;
    // 分辨率
    private static float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    // 自定义监听器
    private BackListener backListener;     //返回监听器
    /**
     * Called from onViewCreated with target and the inflated root, after convertView has filled
     * it.
     */
    private ShowListener showListener;     // 显示监听器
    /**
     * Called last in onDismiss, after the back listener.
     */
    private DismissListener dismissListener;    //销毁监听器
    protected DialogCallBack baseCallBack;    //自定义监听器
    // 弹窗id
    private static final int dialogId = buildDialogId();
    /**
     * Must stay declared after dialogId: static initialisers run in order, so getDialogId() would return 0
     * if this came first.
     */
    private static int nextType = getDialogId();
    /**
     * Takes the current nextType and advances it. If dialogId is 1000, BASE_TYPE is 1000 and the
     * next baseType() call returns 1001.
     */
    protected static int BASE_TYPE = baseType();

    /**
     * Read from setLayoutId() in onCreate and inflated in onCreateView, so it holds a usable id
     * only once onCreate has run.
     */
    private int mLayoutResId;     //布局文件
    private int mWidth;
    private int mHeight;
    /**
     * 0 keeps the theme's window animation; only a non-zero id is written in
     * initDialogLayoutParams.
     */
    private int mAnimStyle;  //动画
    /**
     * Fractions for setWidthWeight/setHeightWeight overrides; exactly 1.0 takes the MATCH_PARENT
     * path in setWidth and setHeight, and any other non-zero value scales the screen size.
     */
    protected static final float WEIGHT_ONE = 1.0f;
    protected static final float WEIGHT_3B4 = 0.75f;
    protected static final float WEIGHT_2B3 = 0.6666667f;
    protected static final float WEIGHT_1B2 = 0.5f;
    protected static final float WEIGHT_1B3 = 0.33333334f;
    // 弹窗的tag
    private String dialogTag;
    // 显示监听器回调时传入的对象
    private Object target = null;
    //用于获取顶级activity
    protected Activity c;
    //用于启动弹窗
    private FragmentManager fm;
    //view
    private View view;
    // 是否正在显示
    private boolean isShow;
    // 弹窗属性的集
    private WindowManager.LayoutParams layoutParams;
    //屏幕宽高
    private int screenHeight;
    /**
     * Both screen sizes are read in onCreateView and stay 0 before that, so weight-based sizes and
     * getWidthWeight/getHeightWeight give 0 until the view exists.
     */
    private int screenWidth;
    // 水平边距
    private int horizontalMargin;
    // 是否取消， 0可以取消 ，1只能返回键取消 ，2不能取消
    private int cancelFlag;
    //数据
    private RvHolder holder;
    //传进来的Intent
    private Intent backIntent;


    /**
     * Leaves fm and dialogTag null, so show() and the argument-based Intent methods need the
     * FragmentManager constructor; the framework uses this one when it recreates the fragment.
     */
    public BaseDialog() {
    }


    public BaseDialog(FragmentManager fm) {
        // Density is read from the system metrics at class load; it is re-read here only if it
        // came out 0, since dp2px multiplies by it.
        if (displayDensity == 0) {
            displayDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        this.fm = fm;
        backIntent = null;
        // The tag is the subclass's full class name, so all instances of one subclass share the
        // same tag and argument key.
        dialogTag = getClass().getName();
    }


    /**
     * The object handed back as the first argument to the ShowListener; null by default.
     */
    public BaseDialog setTarget(Object target) {
        this.target = target;
        return BaseDialog.this;
    }


    public BaseDialog setShowListener(ShowListener showListener) {
        this.showListener = showListener;
        return this;
    }


    /**
     * Narrowing the millisecond clock to int keeps its low 32 bits, so the id depends on
     * class-load time and can be negative.
     */
    private static int buildDialogId() {
        return (int) System.currentTimeMillis();
    }

    private void log(String m) {
        if (DEBUG) Log.e(getClass().getSimpleName(), m);
    }

    //判断是否登录
    protected static boolean isLogin() {
        return SpGo.user().getIsLogin();
    }

    /**
     * 生命周期
     */

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        c = getActivity();
    }


    /**
     * Looks the id up in the host activity's view tree through c, not in the dialog layout, and c
     * is set only once onActivityCreated has run; the cast is unchecked, so a wrong T fails at the
     * caller's assignment.
     */
    public <T extends View> T get(final int viewId) {
        return (T) c.findViewById(viewId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置通用样式
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BaseDialog);
        //获得布局
        mLayoutResId = setLayoutId();

    }

    /**
     * Borrows the host's NetGo; returns null when the host is not a BaseActivity, so callers check
     * before use.
     */
    protected NetGo net() {
        if (getActivity() instanceof BaseActivity) {
            return ((BaseActivity) getActivity()).net();
        }
        return null;
    }


    protected void toast(String text) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).toast(text);
        }
    }

    // 创建 View
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity content view is passed only as the parent so the root's layout attributes
        // resolve; attachToRoot is false, so nothing is added to the activity.
        ViewGroup viewGroup = (ViewGroup) getActivity().getWindow().findViewById(android.R.id.content);

        view = inflater.inflate(mLayoutResId, viewGroup, false);

        // Clicks on the root itself also reach processClick through onClick.
        view.setOnClickListener(this);

        DisplayMetrics metrics = view.getResources().getDisplayMetrics();


        // Screen sizes are taken here so onResume can size the window from them.
        screenHeight = metrics.heightPixels;

        screenWidth = metrics.widthPixels;

        this.initView(view);

        //返回 View
        return view;
    }

    /**
     * Runs inside onCreateView, before the view is returned: cancel rules and the window
     * background are set, then ButterKnife binds the subclass's fields to this view, so bound
     * fields are usable in convertView.
     */
    private void initView(View view) {
        Dialog dialog = getDialog();

        initDialog(dialog);

        initWindow(dialog.getWindow());

        ButterKnife.bind(BaseDialog.this, view);

        // Created for each new view so it always holds the current layout.
        holder = new RvHolder(view);
    }


    /**
     * 界面初始化
     */


    //不能取消弹窗
    public BaseDialog notCancel() {
        // cancelFlag is read once in initDialog during onCreateView, so these setters count only
        // when called before show(); the default 0 allows cancelling by the back key and by an
        // outside touch.
        cancelFlag = 2;
        return BaseDialog.this;
    }

    //只有返回可以关闭弹窗
    public BaseDialog onlyCanBackCancel() {
        cancelFlag = 1;
        return BaseDialog.this;
    }

    //全部都可以取消
    public BaseDialog canCancel() {
        cancelFlag = 0;
        return BaseDialog.this;
    }


    private void initDialog(Dialog dialog) {
        // 隐藏 标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 根据 flag 设置 是否可以关闭 弹窗
        log("打印取消标志：" + cancelFlag);
        // Values other than 0 to 2 leave the dialog's own cancel defaults untouched.
        switch (cancelFlag) {
            case 0:
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                break;
            case 1:
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                break;
            case 2:
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                // Returning true for KEYCODE_BACK consumes the back key entirely, on top of
                // setCancelable(false); other keys pass through.
                dialog.setOnKeyListener((di, keyCode, event) -> {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                });
                break;
            default:
                break;
        }

    }

    private void initWindow(Window window) {
        // The transparent background lets the layout's own shape show; the dim behind the dialog
        // is set separately from setBackDimAmount.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initDecorView(window.getDecorView());
        // This attribute object is kept, then filled and written back in initWindowParams on each
        // resume.
        layoutParams = window.getAttributes();

    }


    /**
     * 判断触摸点是否在窗口外
     */

    private boolean isOutOfBounds(Context context, Window window, MotionEvent event) {
        // Coordinates are relative to the decor view, and a point up to the scaled touch slop past
        // any edge still counts as inside. With slop 16 and a 1000 px wide decor, x = 1010 is
        // inside and x = 1017 is outside.
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = window.getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }


    private void initDecorView(View decorView) {
        if (decorView == null)
            return;
        // Only a decor view with no layout params gets the defaults; an override of
        // generateWindowLayoutParams that returns null skips this.
        if (decorView.getLayoutParams() == null) {
            ViewGroup.LayoutParams layoutParams = generateWindowLayoutParams();
            if (layoutParams != null)
                decorView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Full width, content height.
     */
    protected ViewGroup.LayoutParams generateWindowLayoutParams() {
        return new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //转换 view 等数据

        this.convertView(holder, BaseDialog.this);

        if (showListener != null) {
            showListener.handle(target, view);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Window sizing runs on every resume, after the view exists, so screen sizes and
        // layoutParams are already set.
        initWindowParams();
    }


    //view的点击事件（单击事件）

    protected void setOnClick(View v) {
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        processClick(v);
    }


    private void initWindowParams() {
        Window window = getDialog().getWindow();
        // Without a window, the attributes captured in initWindow are left as they were.
        if (window == null)
            return;
        initDialogLayoutParams(layoutParams);
        window.setAttributes(layoutParams);
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    private void initDialogLayoutParams(WindowManager.LayoutParams attributes) {
        if(mAnimStyle != 0) {
            attributes.windowAnimations = mAnimStyle ;
        }
        // Subclasses receive Gravity.BOTTOM as the default and return the gravity to use.
        attributes.gravity = setGravity(Gravity.BOTTOM);
        attributes.dimAmount = setBackDimAmount();
        attributes.width = setWidth();
        attributes.height = setHeight();

    }

    /**
     * A non-zero setWidthPx wins; otherwise weight 0 gives WRAP_CONTENT, weight 1 with no margin
     * gives MATCH_PARENT, and anything else is (screenWidth − 2 × margin) × weight, truncated.
     * Example: a 1080 px screen, a 60 px margin and weight 0.75 give (1080 − 120) × 0.75 = 720.
     */
    private int setWidth() {
        float widthWeight;
        mWidth = setWidthPx();
        if (mWidth == 0) {
            widthWeight = setWidthWeight();
            if (widthWeight == 0) {
                mWidth = WRAP_CONTENT;
            } else if (widthWeight == 1) {
                if (horizontalMargin == 0) {
                    mWidth = MATCH_PARENT;
                }else {
                    mWidth = (int) (((screenWidth - (horizontalMargin * 2)) * widthWeight));
                }
            } else {
                mWidth = (int) (((screenWidth - (horizontalMargin * 2)) * widthWeight));
            }
        }

        return mWidth;
    }

    /**
     * Same choice as setWidth but with no margin: a 2000 px screen and weight 0.5 give 1000; the
     * default weight 0 gives WRAP_CONTENT.
     */
    private int setHeight() {
        float heightWeight;
        mHeight = setHeightPx();
        if (mHeight == 0) {
            heightWeight = setHeightWeight();
            if (heightWeight == 0) {
                mHeight = WRAP_CONTENT;
            } else if (heightWeight == 1) {
                mHeight = MATCH_PARENT;
            } else {
                mHeight = (int) (screenHeight * heightWeight);
            }
        }

        return mHeight;
    }

    public int dp2px(float dpValue) {
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 is
        // 26.25 + 0.5 = 26.75, giving 26.
        return (int) (dpValue * displayDensity + 0.5f);
    }

    /**
     * 获取 宽高的比例
     */
    protected int getHeightWeight(float heightWeight) {
        // Both helpers give 0 until onCreateView has read the screen size.
        return (int) (screenHeight * heightWeight);
    }

    protected int getWidthWeight(float widthWeight) {
        return (int) (screenWidth * widthWeight);
    }


    /**
     * 公共方法
     */


    public BaseDialog setHorizontalMargin(int horizontalMargin) {
        // Stored in pixels and subtracted once from each side in setWidth; it has no effect when
        // setWidthPx returns non-zero.
        this.horizontalMargin = dp2px(horizontalMargin);
        return this;
    }

    public BaseDialog setAnimStyle(int id) {
        this.mAnimStyle = id;
        return BaseDialog.this;
    }

    public BaseDialog show() {
        // Uses the manager and tag from the constructor; isShow turns true at once, though the
        // fragment is added only when the transaction commits.
        super.show(fm, dialogTag);
        isShow = true;
        return BaseDialog.this;
    }

    //到其他activity
    protected void launch(Class<?> act) {
        startActivity(new Intent(getActivity(), act));
    }

    public BaseDialog setIntent(Intent backIntent) {
        // Replaces any existing arguments with a bundle holding only this Intent, keyed by
        // dialogTag.
        Bundle bundle = new Bundle();
        //以tag作为key
        bundle.putParcelable(dialogTag, backIntent);
        setArguments(bundle);
        return this;
    }

    public Intent getIntent() {
        // Falls back to an empty Intent when there are no arguments or no entry under dialogTag,
        // so callers never get null.
        if (getArguments() != null && getArguments().getParcelable(dialogTag) != null) {
            return getArguments().getParcelable(dialogTag);
        } else {
            return new Intent();
        }
    }

    /**
     * This Intent, not the one from setIntent, is what onDismiss hands to the BackListener.
     */
    protected void setBackIntent(Intent backIntent) {
        this.backIntent = backIntent;
    }

    public BaseDialog setBackListener(BackListener backListener) {
        this.backListener = backListener;
        return BaseDialog.this;
    }

    public boolean isShow() {
        return isShow;
    }

    //销毁回调
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Lin.handle.onDismiss(this);
        // Order: isShow is cleared, then the BackListener gets backIntent or an empty Intent, then
        // the DismissListener runs.
        isShow = false;
        //返回监听器
        if (backListener != null) {
            backListener.handle(backIntent == null ? new Intent() : backIntent);
        }
        //销毁监听器
        if (dismissListener != null) {
            dismissListener.handle();
        }
    }

    /**
     * 监听器
     */

    public interface BackListener {
        void handle(Intent intent);
    }

    public interface ShowListener {
        void handle(Object target, Object view);
    }

    public interface DismissListener {
        void handle();
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * 自定义  Dialog 设置的内容
     */

    public abstract int setLayoutId();

    /**
     * Called from onViewCreated with the holder built on the fresh view; content and click
     * handlers go here.
     */
    public abstract void convertView(RvHolder holder, final BaseDialog dialog);

    /**
     * Receives clicks on the root and on any view passed to setOnClick.
     */
    protected void processClick(View v) {
    }

    /**
     * Dim from 0 (none) to 1 (opaque) behind the dialog, written to the window on resume.
     */
    protected float setBackDimAmount() {
        return 0.5f;
    }

    /**
     * The default 1.0 makes the dialog full width unless a horizontal margin is set.
     */
    protected float setWidthWeight() {
        return 1.0f;
    }

    /**
     * A non-zero pixel width here overrides the weight.
     */
    protected int setWidthPx() {
        return 0;
    }

    protected int setWidthDp() {
        return 0;
    }

    /**
     * The default 0 gives WRAP_CONTENT height.
     */
    protected float setHeightWeight() {
        return 0;
    }

    protected int setHeightPx() {
        return 0;
    }

    protected int setHeightDp() {
        return 0;
    }

    protected int setGravity(int gravity) {
        return gravity;
    }


    /**
     * dialog 响应标志
     */

    public String tag() {
        return dialogTag;
    }

    /**
     * Shared by every BaseDialog and fixed at class load.
     */
    public static int getDialogId() {
        return dialogId;
    }

    protected static int baseType() {
        // Post-increment returns the current value, then advances the shared counter for the next
        // caller.
        return nextType++;
    }


    public interface DialogCallBack {
        void dialogBack(int id, int type, Bundle bundle);
    }

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void addCallBack(DialogCallBack d) {
        this.baseCallBack = d;
    }

}
