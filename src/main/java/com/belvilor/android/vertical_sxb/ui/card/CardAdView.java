/*
 * Shows one promoted advertisement in a list as a 16:9 preview with a title and a delete button.
 * setCardContent stores the ad, position and list parent; bindTags then sizes the wrap and tags
 * its views by position, and setViewInfo fills title and image, routes clicks to this view and
 * records an impression in storage and analytics. In onClick, delete opens a close dialog, stop
 * asks an AutoPlayListView parent to stop, and the preview opens either a URL dialog or an app
 * download or install dialog. The dialog listener classes receive this view and work with its
 * public fields.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.LadEventDao;
import com.belvilor.android.framework.store.model.Advertisement;
import com.belvilor.android.framework.store.model.LadEvent;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.FileHelper;
import com.belvilor.android.framework.utils.ImageUtil;
import com.belvilor.android.framework.utils.NetworkUtil;
import com.belvilor.android.framework.utils.ScreenUtil;
import com.belvilor.android.framework.utils.StringUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.ui.BaseActivity;
import com.belvilor.android.vertical_sxb.ui.extendviews.AutoPlayListView;
import com.belvilor.android.vertical_sxb.ui.extendviews.VideoCtrlAttribute;

import unnamed.AdDownloadListener;
import unnamed.AdEventListener;
import unnamed.AdInfoType;
import unnamed.AdOpenUrlListener;
import unnamed.AdPresenter;
import unnamed.AppInstallChecker;
import unnamed.DialogCloseListener;
import unnamed.DialogHelper;

public class CardAdView extends AbstractCard<Advertisement> implements View.OnClickListener {
	
	public RelativeLayout videoWrap;
	public RelativeLayout videoContainer;
	public VideoCtrlAttribute ctrlAttr;
	public TextView titleView;
	public ImageView deleteView;
	
	public AdPresenter adPresenter;
	public ViewGroup listParent;
	
	public int position;
	public Advertisement advertisement;
	
	public AdEventListener adListener;
	
	/**供外部判断推广apk是否已下载*/
	public static boolean checkPromApk(CardAdView view, String url) {
		return view.isPromApkDownloaded(url);
	}
	
	public CardAdView(Context context,String refer) {
		super(context,refer);
		initViews();
	}
	
	public CardAdView(Context context,AttributeSet attrs){
		super(context, attrs);
		initViews();
	}
	
	/**
	 * Also keeps the caller's ad event listener and presenter in the public fields.
	 */
	public CardAdView(Context context,AdEventListener adListener,AdPresenter adPresenter,String refer) {
		super(context,refer);
		this.adListener = adListener;
		this.adPresenter = adPresenter;
		initViews();
	}

	@Override
	public void setCardContent(Advertisement advertisement, int position,
			ViewGroup listParent) {
		this.advertisement = advertisement;
		this.position = position;
		this.listParent = listParent;
		this.bindTags();
		this.setViewInfo();
	}
	
	private void initViews(){
		LayoutInflater.from(getContext()).inflate(R.layout.include_ad_big_view, this);
		videoWrap = (RelativeLayout)findViewById(R.id.v_video_wrap);
		videoContainer = (RelativeLayout)findViewById(R.id.v_video_container);
		ctrlAttr = (VideoCtrlAttribute)findViewById(R.id.v_ctrl_attr);
		titleView = (TextView) findViewById(R.id.tv_ad_title);
		deleteView = (ImageView) findViewById(R.id.iv_ad_delete);
	}
	
	/**
	 * Tags embed the position, e.g. position 3 gives "vd_wrap_tag3", so each list row's views
	 * carry distinct tags; position must be stored first, as setCardContent does.
	 */
	public void bindTags(){
		this.setVideoWrapSize(videoWrap);
		videoContainer.setTag("vd_container_tag"+position);
		videoWrap.setTag("vd_wrap_tag"+position);
		ctrlAttr.setTag("vd_ctrl_attr_tag"+position);
	}
	
	/**
	 * Does nothing when advertisement is null. An ad has no playback, so the play, full-screen and
	 * time controls are hidden, and the preview loads only for a non-empty image URL.
	 */
	public void setViewInfo(){
		if (advertisement != null) {
			ctrlAttr.playIconView.setVisibility(View.GONE);
			
			if (!TextUtils.isEmpty(advertisement.image)) {
				ImageUtil.loadImage(advertisement.image, ctrlAttr.previewImageView);
			}
			
			ctrlAttr.fullScreenView.setVisibility(View.GONE);
			ctrlAttr.timeView.setVisibility(View.GONE);
			ctrlAttr.playIconView.setVisibility(View.GONE);
			
			titleView.setText(StringUtil.isNull(advertisement.desc) ? "" : advertisement.desc);
			if (!TextUtils.isEmpty(advertisement.image)) {
				ImageUtil.loadImage(advertisement.image, ctrlAttr.previewImageView);
			}
			// All clickable children route to onClick, which tells them apart by view identity.
			ctrlAttr.setOnClickListener(this);
			ctrlAttr.stopView.setOnClickListener(this);
			ctrlAttr.detailView.setOnClickListener(this);
			ctrlAttr.fullScreenView.setOnClickListener(this);
			deleteView.setOnClickListener(this);
			
			// Each call stores a new impression, so binding the same row again reports it again.
			reportAdShow(advertisement, position);
		}
	}
	
	/**
	 * Saves a display event with the ad's hash as its id, then sets isSend to 1 unless it is
	 * already 2, updates the row and sends an "addis" analytics event with adid, refer, position
	 * and type.
	 */
	protected void reportAdShow(Advertisement advertisement, int position) {
		LadEvent event = new LadEvent(String.valueOf(advertisement.hashCode()), advertisement.adid, refer, ((BaseActivity)getContext()).getReferSeq());
		event.position = position;
		event.type = AdInfoType.INFO_VIDEO.toString();
		DaoManager.getDao(LadEventDao.class).save(event);
		
		if (event != null && event.isSend != 2) {
			event.isSend = 1;
			DaoManager.getDao(LadEventDao.class).update(event);
			Analytics.getInstance().event(
					"addis",
					"adid:" + advertisement.adid,
					"refer:" + refer,
					"pos:" + position,
					"type:" + event.type
					);
		}
	}
	
	/**
	 * 返回推广apk是否已下载
	 */
	private boolean isPromApkDownloaded(String url){
		// A null or empty URL counts as not downloaded.
		if(StringUtil.isNull(url)){
			return false;
		}
		// The file name is the MD5 of the URL plus "_prom.apk", so one URL always maps to the same
		// file.
		return FileHelper.isApkDownloaded(CommonUtil.getMd5String(url) + "_prom.apk");
	}
	
	protected void setVideoWrapSize(RelativeLayout videoWrap){
		// Height is 9/16 of the screen width, truncated: a 1080 px wide screen gives 607 px.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,(int) (ScreenUtil.getScreenWidth(activity) * 9f / 16));
		videoWrap.setLayoutParams(params);
	}
	
	@Override
	public void onClick(View view) {
		if (view == deleteView) {
			showCloseDialog();
			return;
		}
		
		if(view == ctrlAttr.stopView){
			if (listParent instanceof AutoPlayListView) {
				((AutoPlayListView)listParent).stopPlay();
			}
			return;
		}
		
		if (view == ctrlAttr.detailView) {
			// callOnClick exists only from API 15, so older devices use performClick. Either way
			// ctrlAttr's listener is this view, so handleAdClick runs next and sends the click event.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				ctrlAttr.performClick();
			} else {
				ctrlAttr.callOnClick();
			}
		}
		
		if (view == ctrlAttr) {
			handleAdClick();
			return;
		}
	}
	
	private void showCloseDialog() {
		// Missing app name, button background and icon fall back to empty strings, and a missing
		// close_desc falls back to the close_ad_tip string.
		DialogHelper.showDialog(activity, StringUtil.isNull(advertisement.download_appname)?"":advertisement.download_appname, StringUtil.isNull(advertisement.close_desc)?activity.getResources().getString(R.string.close_ad_tip):advertisement.close_desc, R.string.action_confirm, StringUtil.isNull(advertisement.confirm_bg)?"":advertisement.confirm_bg, StringUtil.isNull(advertisement.confirm_icon)?"":advertisement.confirm_icon, new DialogCloseListener(this));
	}
	
	private void handleAdClick() {
		// The click event is sent before any branch, so it counts even when there is no network or
		// the app is already installed.
		Analytics.getInstance().event(
				"adcli",
				"type:"+AdInfoType.INFO_VIDEO.toString(),
				"refer:"+refer,
				"adid:"+advertisement.adid,
				"pos:"+position);
		// A non-empty openUrl takes precedence over the download path; without a network only a
		// toast appears.
		if(!StringUtil.isNull(advertisement.openUrl)){
			if(!NetworkUtil.isConnected(activity)){
				CommonUtil.showToast(activity, R.string.net_error, Toast.LENGTH_SHORT);
			}else{
				DialogHelper.showDialog(activity, "温馨提示", activity.getString(R.string.action_open_url_message), R.string.action_confirm, "", "", new AdOpenUrlListener(this));
			}
			return;
		} else {
			// An installed package gets only a toast. Otherwise, if the apk file is already
			// present, the dialog shows the install message and install-now button, else the ad's
			// download text and download-now button.
			if(AppInstallChecker.isInstalled(activity, advertisement.download_pkgname)){
				CommonUtil.showToast(activity, R.string.apk_installed, Toast.LENGTH_SHORT);
			}else{
				DialogHelper.showDialog(activity, advertisement.download_appname, isPromApkDownloaded(advertisement.download_url)?activity.getString(R.string.action_install_apk_message):advertisement.download_desc, isPromApkDownloaded(advertisement.download_url)?R.string.action_install_now:R.string.action_download_now, advertisement.confirm_bg, advertisement.confirm_icon, new AdDownloadListener(this));
			}
		}
	}
}
