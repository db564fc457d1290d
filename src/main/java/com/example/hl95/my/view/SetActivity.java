/*
 * Lets the user edit profile details (avatar, nickname, sex), open the password screen and log
 * out, then uploads the edits. initView fills the rows from the login record stored in preferences
 * and builds two bottom popups, one for camera or album and one for sex. A photo choice is stored
 * in cameraPhoto, gated by a runtime permission request and resumed in onRequestPermissionsResult,
 * which calls camera() to start the picker. onActivityResult keeps the first picked path in
 * image_photo_url. The title-right text calls comperssor, which compresses that image if there is
 * one and hands everything to UploadUserMessage. Its callbacks, uploadSuccess and uploadError,
 * post to mHandler, which either saves the record and closes the screen or shows the error.
 */
package com.example.hl95.my.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.hl95.AutoLogin;
import com.example.hl95.R;
import com.example.hl95.been.DateUtils;
import com.example.hl95.been.PermissionsUtils;
import com.example.hl95.been.SharedPreferencesBean;
import com.example.hl95.been.ToastUtil;
import com.example.hl95.dialog.DialogUtils;
import com.example.hl95.login.model.LoginModel;
import com.example.hl95.login.view.ChangeOldPwdActivity;
import com.example.hl95.my.model.UploadModel;
import com.example.hl95.my.presenter.UploadUserMessage;
import com.example.hl95.net.Xutils;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.nanchen.compresshelper.CompressHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Acts as View.OnClickListener for the popup views built in initView; the ButterKnife-bound views
 * go through onViewClicked instead.
 */
public class SetActivity extends AppCompatActivity implements View.OnClickListener{
    @Bind(R.id.mImIncludeFinish)
    ImageView mImIncludeFinish;
    @Bind(R.id.mTvIncludeTitle)
    TextView mTvIncludeTitle;
    @Bind(R.id.mTvIncludeTitleRight)
    TextView mTvIncludeTitleRight;
    @Bind(R.id.mLinHeadSet)
    LinearLayout mLinHeadSet;
    @Bind(R.id.mImNickNameSet)
    ImageView mImNickNameSet;
    @Bind(R.id.mRelNickNameSet)
    RelativeLayout mRelNickNameSet;
    @Bind(R.id.mImSexSet)
    ImageView mImSexSet;
    @Bind(R.id.mRelSexSet)
    RelativeLayout mRelSexSet;
    @Bind(R.id.mImChangePwdSet)
    ImageView mImChangePwdSet;
    @Bind(R.id.mRelChangePwdSet)
    RelativeLayout mRelChangePwdSet;
    @Bind(R.id.mImPhoneSet)
    ImageView mImPhoneSet;
    @Bind(R.id.mRelPhoneSet)
    RelativeLayout mRelPhoneSet;
    @Bind(R.id.mTvConfirmActivivate)
    TextView mTvConfirmActivivate;
    @Bind(R.id.mTvNickNameSet)
    TextView mTvNickNameSet;
    @Bind(R.id.mTvSexSet)
    TextView mTvSexSet;
    @Bind(R.id.mTvPhoneSet)
    TextView mTvPhoneSet;
    @Bind(R.id.mImHeadSet)
    ImageView mImHeadSet;
    /**
     * A second, separately inflated copy of set_activity. It is not the content view and serves
     * only as the parent argument to showAtLocation for both popups.
     */
    private View thisView;
    private View popuView;
    private View carmeaPopuView;
    private PopupWindow mCarmeaPopu;
    private PopupWindow mPopuWindow;
    private RelativeLayout mRelSexParent,mRelPopuParentSet;
    private TextView mTvFemaleSet,mTvMaleSet;
    private RelativeLayout mRelCarmeaParent,mRelPopuParentCarmea;
    private TextView mTvCarmeaCarmea,mTvAlbumCarmea;
//   Handler 定义
    private Handler mHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 17://上传成功，保存个人信息
                    UploadModel.ItemBean uploadItem = (UploadModel.ItemBean) msg.obj;
                    String head_image_url    =  uploadItem.get_head_image_url();
                    String nick_name=  uploadItem.get_nick_name();
                    String sex=  uploadItem.get_sex();
                    // The returned head image URL, sex and nickname are merged into the stored
                    // login record rather than replacing it, so fields such as the account keep
                    // their saved values.
                    LoginModel.ItemBean  itemBean= SharedPreferencesBean.readLoginModel(SetActivity.this);
                    itemBean.set_head_image_url(head_image_url);
                    itemBean.set_sex(sex);
                    itemBean.set_nick_name(nick_name);
                    SharedPreferencesBean.saveLoginModel(SetActivity.this,itemBean);

                    ToastUtil.showToast(SetActivity.this,"修改成功");
                    // The change is reported to the calling activity as result code 23 with the
                    // extra update=true.
                    Intent intent =new Intent();
                    intent.putExtra("update",true);
                    setResult(23,intent);
                    finish();
                    break;
                case 18://上传失败

                    String desc = (String) msg.obj;
                    ToastUtil.showToast(SetActivity.this,desc);
                    break;
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_activity);
        // Binding must follow setContentView so the ids resolve, and initView must follow binding
        // because it writes to bound fields.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Sets the header texts, prepares both popups and their click handlers, and shows the saved
     * profile. It runs once, from onCreate.
     */
    private void initView() {
        String title="设置";
        String titleRight="更新";
        mTvIncludeTitle.setText(title);
        mTvIncludeTitleRight.setText(titleRight);
        thisView=getLayoutInflater().inflate(R.layout.set_activity, null);
        // The popup layouts are inflated without a parent. Their child views are looked up once
        // here so onClick can match ids and the animated containers can be cleared later.
        popuView = getLayoutInflater().inflate(R.layout.popuwindow_sex, null);
        carmeaPopuView = getLayoutInflater().inflate(R.layout.popuwindow_camera, null);
        mRelSexParent    = (RelativeLayout) popuView.findViewById(R.id.mRelSexParent);
        mRelPopuParentSet=(RelativeLayout)popuView.findViewById(R.id.mRelPopuParentSet);
        mTvFemaleSet=(TextView)popuView.findViewById(R.id.mTvFemaleSet);
        mTvMaleSet=(TextView)popuView.findViewById(R.id.mTvMaleSet);
        /***
         * 照相的popu
         */
        mRelCarmeaParent    = (RelativeLayout) carmeaPopuView.findViewById(R.id.mRelCarmeaParent);
        mRelPopuParentCarmea=(RelativeLayout)carmeaPopuView.findViewById(R.id.mRelPopuParentCarmea);
        mTvCarmeaCarmea=(TextView)carmeaPopuView.findViewById(R.id.mTvCarmeaCarmea);
        mTvAlbumCarmea=(TextView)carmeaPopuView.findViewById(R.id.mTvAlbumCarmea);
        mCarmeaPopu =new PopupWindow(this);
        mCarmeaPopu.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        mCarmeaPopu.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        mCarmeaPopu.setTouchable(true);
        // A non-null background, together with the focusable and outside-touchable settings, lets
        // a tap outside the popup or the back key dismiss it. The sex popup below uses the same
        // settings.
        mCarmeaPopu.setBackgroundDrawable(new BitmapDrawable());
        mCarmeaPopu.setFocusable(true);
        mCarmeaPopu.setOutsideTouchable(true);
        mCarmeaPopu.setContentView(carmeaPopuView);
/***
 * 性别的popu
 */
        mPopuWindow = new PopupWindow(this);
        mPopuWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        mPopuWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        mPopuWindow.setTouchable(true);
        mPopuWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopuWindow.setFocusable(true);
        mPopuWindow.setOutsideTouchable(true);
        mPopuWindow.setContentView(popuView);
        // 添加处理逻辑
        mTvFemaleSet.setOnClickListener(this);
        mTvMaleSet.setOnClickListener(this);
        mRelPopuParentSet.setOnClickListener(this);
        mTvCarmeaCarmea.setOnClickListener(this);
        mTvAlbumCarmea.setOnClickListener(this);
        mRelPopuParentCarmea.setOnClickListener(this);
/***
 * 显示个人信息
 */
        //保存成 功的信息
        LoginModel.ItemBean  itemBean= SharedPreferencesBean.readLoginModel(this);
        // With no saved login record, the rows keep their layout defaults and no avatar is loaded.
        if(itemBean != null){
            String head_image_url    =  itemBean.get_head_image_url();
            String nick_name=  itemBean.get_nick_name();
            String sex=  itemBean.get_sex();
            // The account is shown in the phone row.
            String account=  itemBean.get_account();
            mTvNickNameSet.setText(nick_name);
            mTvSexSet.setText(sex);
            mTvPhoneSet.setText(account);
            Xutils.getInstance().bindCircularImage(mImHeadSet,head_image_url,true);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    /**
     * Http请求成功
     *
     * @param json
     */
    public void uploadSuccess(String json) {
        Gson mGson=new Gson();
        // A result of 0 means success, and the item is forwarded as message 17. Any other result
        // sends the server's desc as message 18.
        int result =mGson.fromJson(json,UploadModel.class).getResult();
        String desc=mGson.fromJson(json,UploadModel.class).getDesc();
        if(result==0){
            UploadModel.ItemBean item=mGson.fromJson(json,UploadModel.class).getItem();
            Message msg=Message.obtain();
            msg.what=17;
            msg.obj=item;
            mHandler.sendMessage(msg);
        }else{
            Message msg=Message.obtain();
            msg.what=18;
            msg.obj=desc;
            mHandler.sendMessage(msg);

        }
    }

    /***
     * Http请求失败
     */
    public void uploadError(String desc) {
        // Transport failures take the same message-18 path as a server refusal, so both only show
        // a toast and leave the screen open.
        Message msg=Message.obtain();
        msg.what=18;
        msg.obj=desc;
        mHandler.sendMessage(msg);
    }

    @OnClick({R.id.mImIncludeFinish, R.id.mTvIncludeTitleRight, R.id.mLinHeadSet, R.id.mRelNickNameSet,
            R.id.mRelSexSet, R.id.mRelChangePwdSet, R.id.mTvConfirmActivivate})
    public void onViewClicked(View view) {
        // Clicks arrive here only from the seven ids listed in @OnClick, which match the views
        // that get listeners in the generated binder.
        switch (view.getId()) {
            case R.id.mTvConfirmActivivate: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("您确定要退出么?");
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Confirming clears the auto-login flag and returns result code 24 with
                // headSetNull=true; cancelling only closes the dialog.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        AutoLogin.setLogin(SetActivity.this, false);
                        Intent intent = new Intent();
                        intent.putExtra("headSetNull", true);
                        setResult(24, intent);
                        finish();
                    }
                });
                builder.create().show();
                break;
            }
            case R.id.mImIncludeFinish:
                finish();
                break;
            case R.id.mTvIncludeTitleRight:
                // image_photo_url stays empty until a picture is chosen, and an empty value makes
                // comperssor upload the text fields without an image.
                comperssor(image_photo_url);
                break;
            case R.id.mLinHeadSet:
                // The slide-in animation starts on the popup's inner container; onClick clears it
                // whenever that popup is dismissed.
                Animation animaForbidOpen = AnimationUtils.loadAnimation(this,R.anim.activity_translate_in);
                mRelCarmeaParent.startAnimation(animaForbidOpen);
                mCarmeaPopu.showAtLocation(thisView, Gravity.BOTTOM, 0, 0);
                mCarmeaPopu.showAsDropDown(carmeaPopuView);
                break;
            case R.id.mRelNickNameSet:
                String nickName=mTvNickNameSet.getText().toString();
                // Request code 15 is matched with result code 16 in onActivityResult, where the
                // returned nickname replaces the row text.
                startActivityForResult(new Intent(this, ChangeNickNameActivity.class).putExtra("nickName",nickName),15);      //昵称传到改昵称页面
                break;
            case R.id.mRelSexSet:
                // Same pattern as the head row, but with the sex popup. The choice only changes
                // the row text until the update is uploaded.
                Animation animaForbidOpen1 = AnimationUtils.loadAnimation(this,R.anim.activity_translate_in);
                mRelSexParent.startAnimation(animaForbidOpen1);
                mPopuWindow.showAtLocation(thisView, Gravity.BOTTOM, 0, 0);
                mPopuWindow.showAsDropDown(popuView);
                break;
            case R.id.mRelChangePwdSet:
                // The password screen opens only while the auto-login flag is set; otherwise a
                // toast asks the user to log in first.
                if(AutoLogin.isLogin(this)) {
                    Intent intent = new Intent(this, ChangeOldPwdActivity.class);
                    startActivity(intent);
                }else{
                    ToastUtil.showToast(this,"请先登录后再修改密码");
                }
                break;

        }
    }

    /**
     * 修改昵称、选择头像返回
     * @param requestCode
     * @param resultCode
     * @param data
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Two independent checks follow. One handles nickname edits (request 15, result 16); the
        // other handles image picker results (result 1004, request 10201 for camera or 10202 for
        // album).
        if (resultCode == 16&&requestCode==15) {
            if(data != null){
                String nickName=data.getStringExtra("nickName");         //昵称传回来
                mTvNickNameSet.setText(nickName);  //昵称
            }
        }
        if (resultCode == 1004) {
            if (data != null && requestCode == 10202) {
                // Only the first selected item is used. Its path becomes the pending avatar, which
                // is shown at once but uploaded only when the title-right text is tapped.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                image_photo_url=images.get(0).path;
                Xutils.getInstance().bindCircularImage(mImHeadSet,image_photo_url,true);
            } else if (data != null && requestCode == 10201) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                image_photo_url=images.get(0).path;
                Xutils.getInstance().bindCircularImage(mImHeadSet,image_photo_url,true);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }
    }
    @Override
    public void onClick(View v) {
        // Tapping the parent area of either popup dismisses it. Choosing a sex only sets the row
        // text, which comperssor sends later.
        switch (v.getId()) {
            case R.id.mRelPopuParentCarmea:
                mCarmeaPopu.dismiss();
                mRelCarmeaParent.clearAnimation();
                break;
            case R.id.mTvCarmeaCarmea:
                // cameraPhoto is set before the permission request because camera() reads it
                // later, from the permission callback.
                cameraPhoto=0;
                new PermissionsUtils().permissions(this,PERMISSIONS_REQUEST, Manifest.permission.CAMERA);
                mCarmeaPopu.dismiss();
                mRelCarmeaParent.clearAnimation();
                break;
            case R.id.mTvAlbumCarmea:
                cameraPhoto=1;
                new PermissionsUtils().permissions(this,PERMISSIONS_REQUEST, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                mCarmeaPopu.dismiss();
                mRelCarmeaParent.clearAnimation();
                break;
            case R.id.mRelPopuParentSet:
                mPopuWindow.dismiss();
                mRelSexParent.clearAnimation();
                break;
            case R.id.mTvMaleSet:
                String sexMale="男";
                mTvSexSet.setText(sexMale);
                mPopuWindow.dismiss();
                mRelSexParent.clearAnimation();
                break;
            case R.id.mTvFemaleSet:
                String sexFemale="女";
                mTvSexSet.setText(sexFemale);
                mPopuWindow.dismiss();
                mRelSexParent.clearAnimation();
                break;
        }
    }
    /**
     * One request code is shared by the camera and storage requests. onRequestPermissionsResult
     * cannot tell them apart and relies on cameraPhoto instead.
     */
    private final int PERMISSIONS_REQUEST = 20;
    // 0 拍照, 1 选照片
    private int cameraPhoto = 0;
    /**
     * Opens the image picker. With TAKE=true it starts from the camera under request 10201;
     * otherwise it shows the album under 10202. A cameraPhoto other than 0 or 1 starts nothing.
     */
    public void camera() {
        if(cameraPhoto==0){
            Intent intent2 = new Intent(this, ImageGridActivity.class);
            intent2.putExtra("TAKE", true);
            startActivityForResult(intent2, 10201); //拍照
        }else if(cameraPhoto==1){
            Intent intent1 = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intent1, 10202); //选照片
        }
    }
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 请求被中断时结果数组为空
        if (grantResults.length == 0) {
            return;
        }
        // Only the first grant result is checked, since each request here asks for a single
        // permission.
        int grantResult = grantResults[0];
        switch (requestCode) {
            case PERMISSIONS_REQUEST:
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    camera();
                } else if (grantResult == PackageManager.PERMISSION_DENIED) {          //复选框被选中 或者第一次被拒绝 返回的都是-1
                    //点击了拒绝后会走这里
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("未读取到相机权限,是否去设置中打开权限");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);

                            Uri uri = Uri.fromParts("package", "com.example.hl95", null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener()

                    {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show();
                }
                break;
        }
    }
    DialogUtils mDialog;
    /**
     * Path of the avatar to upload. It is empty until a picture is picked and is replaced by the
     * compressed file's path once comperssor runs.
     */
    private String image_photo_url="";
    /**
     * Gathers the nickname and sex from the row texts, the area from stored preferences and the
     * account from the login record, then uploads them. With an empty fileName, no compression
     * happens and the image flag is false. Otherwise the image is compressed to JPEG at quality
     * 80, within 720 by 960, into the public Pictures folder under a name from DateUtils.getDates.
     */
    private void comperssor(String fileName){
        String mStr="";
        final String _name=mTvNickNameSet.getText().toString();
        final String sex=mTvSexSet.getText().toString();
        final String _area= new SharedPreferencesBean().outCity(this);
        // With no stored login the account is empty, and the server's answer is shown.
        LoginModel.ItemBean itemBean = SharedPreferencesBean.readLoginModel(this);
        final String account= itemBean != null ? itemBean.get_account() : "";
        if(fileName.equals(mStr)){
            new UploadUserMessage().upload(this,_area,account,sex,_name,fileName,false);
        }else{
        // Compression runs on the calling thread, so the progress dialog is shown and dismissed
        // within this one call.
        mDialog=new DialogUtils(this,"正在压缩图片...");
        mDialog.showDialog();
        final File newFile = new CompressHelper.Builder(this)
                .setMaxWidth(720)
                .setMaxHeight(960)
                .setQuality(80)
                .setFileName(new DateUtils().getDates())
                .setCompressFormat(Bitmap.CompressFormat.JPEG) // 压缩为jpg格式
                .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath())
                .build()
                .compressToFile(new File(fileName));
            // From here on, image_photo_url names the compressed copy, so a later tap on the
            // title-right text compresses from that copy.
            image_photo_url=newFile.toString();
            if(mDialog!=null){
                mDialog.dissDialog();
            }
            // The last argument is true only when the compressed file's path differs from
            // fileName.
            new UploadUserMessage().upload(this,_area,account,sex,_name,image_photo_url,!newFile.equals(new File(fileName)));
        }
    }
}
