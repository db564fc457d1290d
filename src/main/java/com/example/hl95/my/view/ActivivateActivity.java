/*
 * Runs the card activation form: the user types a card number, name, activation code and ID
 * number, picks an ID photo and submits. Card numbers reaching 12 characters, and one passed in
 * the intent, go to QueryUtils.query, and onSuccessData handles replies tagged "query" by showing
 * or hiding the card-type label. Confirm disables itself, comperssor validates the fields,
 * compresses the photo and calls QueryUtils.activivate. Replies tagged "activivate" re-enable
 * confirm and, on result 0, open CardActivity and finish. imagePhotoUrl is set by onActivityResult
 * and overwritten by compression, while compressedPhotoUrl marks the file to delete.
 */
package com.example.hl95.my.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.R;
import com.example.hl95.Validator;
import com.example.hl95.been.DateUtils;
import com.example.hl95.been.ImageOptionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.been.delate;
import com.example.hl95.been.netUtils;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.my.model.ActivivateJson;
import com.example.hl95.my.model.ActivivateModel;
import com.example.hl95.my.presenter.QueryUtils;
import com.example.hl95.vip.bean.PayStringUtils;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

import org.xutils.x;

/**
 * Describle : 卡片激活
 * <p>
 * 1.查询(传卡号)(成功返回卡类型)
 */
public class ActivivateActivity extends AppCompatActivity {
    /**
     * Request code for the image picker; onActivityResult accepts picked images only when they
     * come back with this code.
     */
    private static final int  REQUEST_CAMER = 10202;
    //    顶部布局
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    //    卡内信息布局
    @Bind(R.id.mImActivivateCamera)
    ImageView mImActivivateCamera;
    @Bind(R.id.mEditTextCardNoActivivate)
    EditText mEditTextCardNoActivivate;
    @Bind(R.id.mEditTextNameActivivate)
    EditText mEditTextNameActivivate;
    @Bind(R.id.mEditTextActivationCodeActivivate)
    EditText mEditTextActivationCodeActivivate;
    @Bind(R.id.mTvDocumentsTypeActivivate)
    TextView mTvDocumentsTypeActivivate;
    @Bind(R.id.mEditTextDocumentsNoActivivate)
    EditText mEditTextDocumentsNoActivivate;
    @Bind(R.id.mTvConfirmActivivate)
    TextView mTvConfirmActivivate;
    @Bind(R.id.mTvCardTypeActivivate)
    TextView mTvCardTypeActivivate;

    //    证件类型：0:身份证，默认为身份证
    private String identityType = "0";
    //    卡号
    private String mCardNo = "";
    /**
     * Login account from the stored login model, sent with each card query made from initView.
     */
    private String mAccount = "";
    //    证件照片
    private String imagePhotoUrl = "";
    // The compressed copy that was sent, "" if compression gave back the picked photo itself.
    private String compressedPhotoUrl = "";
    /**
     * Progress dialog that is shown only while the photo is being compressed.
     */
    private DialogUtils mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activivate_activity);
        // Binding must come first because initView uses the bound title, card-number input and
        // card-type label.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mAccount = SharedPreferencesBean.readLoginModel(ActivivateActivity.this).get_account();
        mTvIncludeTitle.setText("激活");

        // A card number passed as the _cardno extra is queried right away, but only when the
        // network check passes. It is not copied into the card-number input, so the number sent on
        // activation is still whatever the user types.
        if (getIntent().getStringExtra("_cardno") != null) {
            mCardNo = getIntent().getStringExtra("_cardno");
            if (new netUtils().isNetworkConnected(this)) {
                new QueryUtils().query(ActivivateActivity.this, mCardNo, mAccount);
            }
        }

        mEditTextCardNoActivivate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The query fires only when the text is exactly 12 characters, for example on
                // typing the twelfth digit; any other length, such as 11 or 13, hides the
                // card-type label. This path makes no network check.
                if (s.length() == 12) {
//                    查询(传卡号)(成功返回卡类型)
                    new QueryUtils().query(ActivivateActivity.this, mEditTextCardNoActivivate.getText().toString(), mAccount);
                } else {
                    mTvCardTypeActivivate.setVisibility(View.GONE);
                }
            }
        });
    }

    //    处理服务器返回的结果
    public void onSuccessData(String type, String json) {
//        查询
        String typeQuery = "query";
//        激活
        String typeActivivate = "activivate";
        // The type string decides which request a reply belongs to; a reply with any other type is
        // ignored.
        if (type.equals(typeQuery)) {
            Gson mGson = new Gson();
            // The reply is parsed as ActivivateJson: result 0 fills and shows the card-type label,
            // and any other result hides it and toasts desc.
            int result = mGson.fromJson(json, ActivivateJson.class).getResult();
            String desc = mGson.fromJson(json, ActivivateJson.class).getDesc();
//            查询返回的卡类型
            if (result == 0) {
                String cardType = mGson.fromJson(json, ActivivateJson.class).get_card_type();
                mTvCardTypeActivivate.setText(cardType);
                mTvCardTypeActivivate.setVisibility(View.VISIBLE);
            } else {
                mTvCardTypeActivivate.setVisibility(View.GONE);
                ToastUtil.showToast(this, desc);
            }
        } else if (type.equals(typeActivivate)) {
            int result = new Gson().fromJson(json, ActivivateModel.class).getResult();
            String desc = new Gson().fromJson(json, ActivivateModel.class).getDesc();
            // On success the app opens CardActivity, deletes the compressed copy and finishes.
            // Both branches re-enable confirm, which onViewClicked disabled.
            if (result == 0) {
                ToastUtil.showToast(this, "激活成功");
                startActivity(new Intent(ActivivateActivity.this, CardActivity.class));
                new delate().deleteFile(compressedPhotoUrl);
                mTvConfirmActivivate.setClickable(true);
                ActivivateActivity.this.finish();
            } else {
                ToastUtil.showToast(this, desc);
                mTvConfirmActivivate.setClickable(true);
            }
        }
    }

    /**
     * Only shows the description; the confirm button's clickable state is not touched here.
     */
    public void onErrorData(String desc) {
        ToastUtil.showToast(this, desc);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 相册选图返回
         */
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CAMER) {
                // Only the first selected image is used: its path becomes the photo to submit and
                // is previewed in the camera image through xUtils.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                imagePhotoUrl = images.get(0).path;
                x.image().bind(mImActivivateCamera, images.get(0).path, new ImageOptionsUtils().imageOptions());
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }

    //    校验输入、压缩图片并提交激活
    private void comperssor(String fileName) {
        // The checks below run in order and stop at the first failure. Each failing branch
        // re-enables confirm, which onViewClicked disabled before calling here.
        String name = mEditTextNameActivivate.getText().toString();
        String cardNo = mEditTextCardNoActivivate.getText().toString();
        String activeCode = mEditTextActivationCodeActivivate.getText().toString();
        String identityId = mEditTextDocumentsNoActivivate.getText().toString();

        // The name is rejected when it is empty or when PayStringUtils.containsEmoji returns
        // true.
        if (name.equals("") || new PayStringUtils().containsEmoji(name)) {
            ToastUtil.showToast(this, "姓名格式不正确");
            mTvConfirmActivivate.setClickable(true);
        } else if (cardNo.equals("") || cardNo.length() != 12) {
            ToastUtil.showToast(this, "卡号格式不正确");
            mTvConfirmActivivate.setClickable(true);
        } else if (activeCode.equals("") || activeCode.length() != 6) {
            ToastUtil.showToast(this, "激活码格式不正确");
            mTvConfirmActivivate.setClickable(true);
        } else if (!Validator.isIDCard(identityId)) {
            ToastUtil.showToast(this, "证件号格式不正确");
            mTvConfirmActivivate.setClickable(true);

        } else {
            // The dialog is shown and dismissed within this same call, and compression runs in
            // between on the calling thread.
            mDialog = new DialogUtils(this, "正在压缩图片...");
            mDialog.showDialog();

//            压缩图片
            try {
                File actualImage = new File(fileName);
                // The copy is scaled to fit within 720 by 960, saved as JPEG at quality 80 in the
                // public Pictures directory, and named from DateUtils.getDates().
                File compressedImageFile = new CompressHelper.Builder(this)
                        //最大宽度
                        .setMaxWidth(720.0f)
                        //最大高度
                        .setMaxHeight(960.0f)
                        //压缩质量
                        .setQuality(80)
                        //文件名
                        .setFileName(new DateUtils().getDates())
                        //格式Bitmap,DEFAULT,JPEG,PNG,WEBP
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        //存储目录
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(actualImage);
                // After compression, the path points at the compressed copy, which is the file
                // sent and later deleted. If compression fails, the picked photo is sent and kept.
                imagePhotoUrl = compressedImageFile.toString();
                compressedPhotoUrl = compressedImageFile.equals(actualImage) ? "" : imagePhotoUrl;
            } catch (Exception e) {
            }

            // The dialog is dismissed before the activation request is sent, whether or not
            // compression threw.
            if (mDialog != null) {
                mDialog.dissDialog();
            }
//            激活
            new QueryUtils().activivate(this, "10025", name, activeCode, identityType, identityId, cardNo, SharedPreferencesBean.readLoginModel(ActivivateActivity.this).get_account(), imagePhotoUrl);
        }
    }

    /**
     * All three clickable views arrive here through the bound listeners and are told apart by id.
     */
    @OnClick({R.id.mImIncludeFinish, R.id.mImActivivateCamera, R.id.mTvConfirmActivivate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvConfirmActivivate:
                // Confirm is disabled first so that repeated taps cannot start a second
                // submission. Every rejection path turns it back on, and a request that passes
                // validation waits for the activivate reply to re-enable it.
                mTvConfirmActivivate.setClickable(false);
                // An empty imagePhotoUrl means no photo has been picked yet, since only
                // onActivityResult and compression set it.
                if (imagePhotoUrl.equals("")) {
                    ToastUtil.showToast(this, "请上传头像");
                    mTvConfirmActivivate.setClickable(true);
                } else {
                    comperssor(imagePhotoUrl);
                }
                break;
            case R.id.mImActivivateCamera:
                // Two confirmations come before the picker: first a notice about the photo
                // requirement, then a prompt to open the album. Only confirming both starts
                // ImageGridActivity with REQUEST_CAMER.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("1.请务必上传持卡本人的证件照片;\n2.游玩景区时需出示身份证和电子卡，如照片不符，景区将有权利拒绝进入！");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AlertDialog.Builder openCameraDialog = new AlertDialog.Builder(ActivivateActivity.this);
                        openCameraDialog.setMessage("打开相册");
                        openCameraDialog.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(ActivivateActivity.this, ImageGridActivity.class);
                                        startActivityForResult(intent, REQUEST_CAMER);
                                    }
                                });
                        openCameraDialog.setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        openCameraDialog.create().show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }
}
