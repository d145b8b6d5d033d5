package com.zebra.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.EditText;

import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class PictureAndTextEditorView extends EditText {

    private final String TAG = "PATEditorView";

    /**
     * Ordered pieces alternating between text and image addresses; getmContentList and
     * setmContentList refill this same list object rather than replacing it.
     */
    private List<String> mContentList;           //传来的内容

    private Context mContext;
    /**
     * Marker that replaces both the start and end image markup before splitting, so the piece
     * between two markers is an image address.
     */
    public final static String mBitmapTag = "☆";
    public final static String mBitmapStartTag = "<img src=\"";
    /**
     * Substring whose presence makes a piece count as an image address in insertData and
     * getContentData.
     */
    public final static String mBitmapImgTag = "http://";
    public final static String mBitmapEndTag = "\" width=\"100%\"/>";
    private String mNewLineTag = "\n";

    public PictureAndTextEditorView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PictureAndTextEditorView(Context context, AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    /**
     * Y coordinate of the last ACTION_DOWN, compared against each move to decide when a drag has
     * begun.
     */
    float oldY = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A press focuses the editor, and once the finger has moved more than 20 px vertically
        // from the press point, focus is dropped; the event still goes to super in every case, so
        // normal cursor and scroll handling continue.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // 按下时获得焦点，移动超过20px时失去焦点

                oldY = event.getY();
                this.requestFocus();
                break;
            case MotionEvent.ACTION_MOVE:
                float newY = event.getY();
                if (Math.abs(oldY - newY) > 20) {
                    this.clearFocus();
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 初始化设置
     */
    public void init() {
        // Rebuilds the list from the current text before rendering it; the list is cleared first,
        // so entries stored earlier through setmContentList are replaced here.
        mContentList = getmContentList();
        insertData();
    }

    /**
     * An empty list leaves the text untouched; otherwise the text is cleared and pieces are
     * processed in order, with image pieces inserted at the cursor position current when the load
     * callback fires rather than appended in sequence.
     */
    private void insertData() {
        if (mContentList.size() > 0) {
            setText("");
            for (String item : mContentList) {
                if (item.indexOf(mBitmapImgTag) != -1) {
                    insertUrlPic(item);
                } else {
                    SpannableString ss = new SpannableString(item);
                    append(ss);
                }
            }
        }
    }

    /**
     * 获取富文本数据字符串
     *
     * @return
     */
    public String getHtmlStr() {
        // Image markup is already literal text, so only line breaks need converting.
        String content = getText().toString();
        content = content.replaceAll("\n", "<br/>");
        return content;
    }


    /**
     * 获取没有标记的字符串
     *
     * @return
     */
    public String getContentData() {
        String content = getText().toString();
        content = content.replaceAll("\n", "<br/>")
                .replaceAll(mBitmapStartTag, mBitmapTag)
                .replaceAll(mBitmapEndTag, mBitmapTag);
        StringBuilder sBuilder = new StringBuilder();


        // Text without any marker is returned with only its line breaks converted.
        if (content.length() > 0 && content.contains(mBitmapTag)) {
            String[] arrays = content.split(mBitmapTag);
            for (String str : arrays) {
                if (!str.contains(mBitmapImgTag)) {
                    sBuilder.append(str);
                }
            }
            content = sBuilder.toString();
        }
        return content;

    }

    /**
     * 插入图片
     *
     * @param url    地址
     * @param bitmap 图画
     * @return
     */
    private SpannableString insertBitmap(final String url, Bitmap bitmap) {
        // When the cursor is inside the text, all three inserts use the same index, so each lands
        // before the previous one and the final order at the cursor is newline, image markup,
        // newline, which keeps each image on its own line. The span covers the whole markup string
        // with exclusive bounds, so text typed beside it is not drawn as part of the image.
        Editable edit_text = getEditableText();
        int index = getSelectionStart();
        SpannableString ss = new SpannableString("\n");
        edit_text.insert(index, ss);//插入换行
        String sUrl=mBitmapStartTag + url + mBitmapEndTag;
        ss = new SpannableString(sUrl);
        ImageSpan span = new ImageSpan(this.mContext, bitmap);
        ss.setSpan(span, 0, sUrl.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The first newline insert has already lengthened the text, so a cursor at the old end
        // still takes the insert branch.
        if (index < 0 || index >= edit_text.length()) {
            edit_text.append(ss);
        } else {
            edit_text.insert(index, ss);
        }
        edit_text.insert(index, "\n");
        return ss;
    }

    /**
     * 插入网络图片
     *
     * @param url
     */
    public void insertUrlPic(final String url) {
        // Once loaded, the bitmap is scaled to the screen width by getSmallBitmap before
        // insertBitmap places it.
        GlideUtils.load(mContext, url, new GlideUtils.OnGlideCallBack() {
            @Override
            public void onResourceReady(Bitmap data) {
                insertBitmap(url, getSmallBitmap(data, 480, 800));
            }
        });

    }


    public List<String> getmContentList() {
        if (mContentList == null) {
            mContentList = new ArrayList<>();
        }
        String content = getText().toString();
        content = content.replaceAll("<br/>", mNewLineTag)
                .replaceAll(mBitmapStartTag, mBitmapTag)
                .replaceAll(mBitmapEndTag, mBitmapTag);//所有图片用☆做标识
        mContentList.clear();
        // String.split drops trailing empty pieces, so text ending in an image yields no empty
        // last entry, while text starting with an image yields an empty first entry; text without
        // markers, including empty text, yields one entry holding the whole text.
        if (content.length() > 0 && content.contains(mBitmapTag)) {
            String[] arrays = content.split(mBitmapTag);
            for (String str : arrays) {
                mContentList.add(str);
            }
        } else {
            mContentList.add(content);
        }
        return mContentList;
    }

    /**
     * Copies the given pieces into the existing list instead of keeping the caller's list; nothing
     * is rendered until insertData runs, and that happens only from init.
     */
    public void setmContentList(List<String> mContentList) {
        if (this.mContentList == null) {
            this.mContentList = new ArrayList<>();
        }
        this.mContentList.clear();
        this.mContentList.addAll(mContentList);
    }

    /**
     * 按屏幕宽度等比缩放图片
     *
     * @param b
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public Bitmap getSmallBitmap(Bitmap b, int reqWidth, int reqHeight) {
        // Scales to the full screen width and keeps the aspect ratio: a 600x400 bitmap on a 1080
        // px wide screen becomes 1080x720. Integer division truncates the height, and a zero-width
        // bitmap makes the division throw ArithmeticException.
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int w_width = dm.widthPixels;

        int b_width = b.getWidth();
        int b_height = b.getHeight();

        int w_height = (w_width * b_height) / b_width;

        return Bitmap.createScaledBitmap(b, w_width, w_height, false);
    }

    /**
     * 计算需要的压缩值
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public int calculateInSampleSize(BitmapFactory.Options options,
                                     int reqWidth, int reqHeight) {
        // 原图的大小
        final int height = options.outHeight;
        final int width = options.outWidth;
        // Takes the smaller of the rounded height and width ratios: for a 1200 wide, 1600 high
        // image and a 480x800 target, heightRatio is round(2.0)=2 and widthRatio is round(2.5)=3,
        // so 2 is returned; an image already within the target returns 1.
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {// 如果大于预期值，进行计算压缩，否则直接返回原值（1）
            final int heightRatio = Math.round((float) height
                    / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }


}
