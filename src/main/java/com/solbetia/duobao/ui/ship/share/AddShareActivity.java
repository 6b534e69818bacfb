package com.solbetia.duobao.ui.ship.share;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.Jsoner;
import com.solbetia.duobao.beans.share.AddShareRequest;
import com.solbetia.duobao.beans.share.AddShareResponse;
import com.solbetia.duobao.beans.share.ShareImage;
import com.solbetia.duobao.beans.upload.AuthListRequest;
import com.solbetia.duobao.beans.upload.AuthListResponse;
import com.solbetia.duobao.beans.upload.AuthRequest;
import com.solbetia.duobao.components.otto.AvatarUploadResultEvent;
import com.solbetia.duobao.requests.AddShareHttpHandler;
import com.solbetia.duobao.requests.UploadHttpHandler;
import com.solbetia.duobao.ui.base.BaseActivity;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 晒单: a won period is shared with a title, a text and up to MAX_IMAGES pictures. On submit the
 * pictures get upload authorization together, are uploaded one after another, and the share is
 * posted once the last one is stored.
 */
@EActivity(R.layout.activity_add_share)
public class AddShareActivity extends BaseActivity {

    public static final int MAX_IMAGES = 6;
    static final int REQUEST_PICK_IMAGE = 0x61;

    /**
     * The won period as JSON: goods_id and goods_period.
     */
    @Extra
    String goodsJson;

    @ViewById
    TextView titleView;
    @ViewById
    TextView sendButton;
    @ViewById
    EditText contentEdit;
    @ViewById
    TextView countView;
    @ViewById
    TextView tipView;
    @ViewById
    GridView imageGrid;
    @ViewById
    TextView statusView;
    @ViewById
    EditText nameEdit;
    @ViewById
    TextView hintView;

    @Inject
    ShareImageAdapter adapter;
    @Inject
    UploadHttpHandler uploadHandler;
    @Inject
    AddShareHttpHandler addShareHandler;
    @Inject
    @Named("any")
    Bus bus;

    ProgressDialog progressDialog = null;

    /**
     * The picked pictures; the adapter shows them followed by the add-picture cell.
     */
    final List<ShareImage> images = new ArrayList<ShareImage>();
    AuthListRequest goods;
    int uploading = -1;

    @AfterViews
    void afterViews() {
        goods = Jsoner.getInstance().fromJson(goodsJson, AuthListRequest.class);
        imageGrid.setAdapter(adapter);
        refreshList();
    }

    /**
     * The add-picture cell opens the gallery while fewer than MAX_IMAGES are picked.
     */
    public void selectImage(int position) {
        if (position == images.size() && images.size() < MAX_IMAGES && uploading < 0) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        }
    }

    public void removeImage(int position) {
        if (position < images.size() && uploading < 0) {
            images.remove(position);
            refreshList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
                InputStream in = getContentResolver().openInputStream(data.getData());
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap != null) {
                    ShareImage image = new ShareImage();
                    image.mBitmap = bitmap;
                    images.add(image);
                    refreshList();
                }
            } catch (Exception e) {
                showMessage(getString(R.string.share_image_unreadable));
            }
        }
    }

    @UiThread
    void refreshList() {
        adapter.images.clear();
        adapter.images.addAll(images);
        // the trailing add-picture cell
        adapter.images.add(new ShareImage());
        adapter.notifyDataSetChanged();
        countView.setText(String.format(getString(R.string.share_image_count), images.size(), MAX_IMAGES));
    }

    /**
     * The text is required, and at least one picture.
     */
    @Click
    void submit() {
        if (TextUtils.isEmpty(contentEdit.getEditableText().toString().trim())) {
            showMessage(getString(R.string.share_content_empty));
        } else if (images.isEmpty()) {
            showMessage(getString(R.string.share_image_empty));
        } else if (uploading < 0) {
            uploading = 0;
            showProgress();
            prepareUpload();
        }
    }

    /**
     * Asks upload authorization for every picture in one request.
     */
    @Background
    void prepareUpload() {
        AuthListRequest request = new AuthListRequest();
        request.goods_id = goods.goods_id;
        request.goods_period = goods.goods_period;
        long now = System.currentTimeMillis();
        for (int i = 0; i < images.size(); i++) {
            AuthRequest file = new AuthRequest();
            file.filename = "share_" + now + "_" + i + ".png";
            file.filetype = "png";
            request.file.add(file);
        }
        AuthListResponse response = uploadHandler.fetchAuthList(request);
        if (response == null || response.ret != 1 || response.data.size() != images.size()) {
            uploadFailed();
            return;
        }
        for (int i = 0; i < images.size(); i++) {
            images.get(i).auth = response.data.get(i);
        }
        uploadImage(0);
    }

    @Background
    void uploadImage(int position) {
        uploading = position;
        ShareImage image = images.get(position);
        uploadHandler.uploadImage(image.mBitmap, image.auth);
    }

    /**
     * The storage host's answer for the picture being uploaded; the next one follows, and after
     * the last the share is posted.
     */
    @Subscribe
    public void imageUploadResult(AvatarUploadResultEvent event) {
        if (uploading < 0 || uploading >= images.size()) {
            return;
        }
        if (!event.responseInfo.isOK()) {
            uploadFailed();
            return;
        }
        images.get(uploading).key = event.avatarKey;
        if (uploading + 1 < images.size()) {
            uploadImage(uploading + 1);
        } else {
            loadData();
        }
    }

    /**
     * Posts the share with the stored pictures' keys.
     */
    @Background
    void loadData() {
        AddShareRequest request = new AddShareRequest();
        request.goods_id = goods.goods_id;
        request.goods_period = goods.goods_period;
        request.title = nameEdit.getEditableText().toString().trim();
        request.content = contentEdit.getEditableText().toString().trim();
        for (ShareImage image : images) {
            request.images.add(image.key);
        }
        AddShareResponse response = addShareHandler.addShare(request);
        hideProgress();
        if (response != null && response.ret == 1) {
            showMessage(getString(R.string.share_success));
            setResult(Activity.RESULT_OK);
            finishActivity();
        } else {
            uploading = -1;
            showMessage(getString(R.string.share_fail));
        }
    }

    void uploadFailed() {
        uploading = -1;
        hideProgress();
        showMessage(getString(R.string.share_upload_fail));
    }

    @UiThread
    void showMessage(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    @UiThread
    void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(getString(R.string.share_sending));
        progressDialog.show();
    }

    @UiThread
    void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @UiThread
    void finishActivity() {
        finish();
    }

    /**
     * Lets go of the pictures' bitmaps once the screen is gone, unless an upload may still read them.
     */
    @Background
    void clearImages() {
        if (uploading >= 0) {
            return;
        }
        for (ShareImage image : images) {
            if (image.mBitmap != null) {
                image.mBitmap.recycle();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplicationLike.getInstance().getObjectGraph().plus(new AddShareActivityModule(this)).inject(this);
        bus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
        clearImages();
    }
}
