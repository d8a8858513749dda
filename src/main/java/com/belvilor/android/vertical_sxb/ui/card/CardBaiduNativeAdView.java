/*
 * Shows a third-party native feed ad inside a card list. setCardContent stores the card and
 * position and calls bindAd, which shows an empty placeholder unless the application holds native
 * ads for this screen and this card's refer matches the host activity's refer. Otherwise it takes
 * the response cached in NativeAdLoader for this position, or else the next one from the
 * application's shared rotation, caches it, binds title, description and image, and records an
 * impression. A tap forwards to the response cached for the same position.
 */
package com.belvilor.android.vertical_sxb.ui.card;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.androidquery.AQuery;
import com.baidu.mobad.feeds.NativeResponse;
import com.belvilor.android.framework.analytics.Analytics;
import com.belvilor.android.framework.utils.CommonUtil;
import com.belvilor.android.framework.utils.ScreenUtil;
import com.belvilor.android.vertical_sxb.R;
import com.belvilor.android.vertical_sxb.WaquApplication;
import com.belvilor.android.vertical_sxb.content.CardContent.Card;
import com.belvilor.android.vertical_sxb.ui.BaseActivity;
import com.belvilor.android.vertical_sxb.ui.MainActivity;
import com.belvilor.android.vertical_sxb.ui.SearchResultActivity;

import java.util.List;

import unnamed.NativeAdLoader;

public class CardBaiduNativeAdView extends AbstractCard<Card> implements View.OnClickListener{
	
	private LinearLayout emptyLayout;
	private int position;
	
	private NativeAdLoader adLoader;
	
	public CardBaiduNativeAdView(Context context, String refer) {
		super(context, refer);
		initView();
	}
	
	public CardBaiduNativeAdView(Context context, NativeAdLoader adLoader,String refer) {
		super(context, refer);
		this.adLoader = adLoader;
		initView();
	}
	
	public CardBaiduNativeAdView(Context context,AttributeSet attrs){
		super(context, attrs);
		initView();
	}

	@Override
	public void setCardContent(Card baiduNativeAd, int position,
			ViewGroup parent) {
		// A null card leaves the fields and views from the previous binding unchanged.
		if(baiduNativeAd != null){
			this.card = baiduNativeAd;
			this.position = position;
			bindAd();
		}
	}
	
	private void initView(){
		LayoutInflater.from(getContext()).inflate(R.layout.list_item_card_baidu_native_ad, this);
		emptyLayout = (LinearLayout) findViewById(R.id.ad_empty_layout);
		// The whole card is the click target.
		setOnClickListener(this);
	}
	
	private void bindAd(){
		// Search result screens use their own ad list and rotation index in the application.
		boolean isSearch = activity instanceof SearchResultActivity;
		emptyLayout.setVisibility(View.GONE);
		if(CommonUtil.isEmpty(WaquApplication.getInstance().getNativeAds(isSearch))){
			emptyLayout.setVisibility(View.VISIBLE);
		}else{
			// If the host MainActivity or SearchResultActivity reports a different refer than this
			// card's, the placeholder is shown instead of an ad.
			if(activity instanceof MainActivity && !(((MainActivity)activity).getRefer().equals(refer))){
				emptyLayout.setVisibility(View.VISIBLE);
			}else if(activity instanceof SearchResultActivity && !(((SearchResultActivity)activity).getRefer().equals(refer))){
				emptyLayout.setVisibility(View.VISIBLE);
			}else{
				NativeResponse nativeResponse = null;
				if (adLoader != null) {
					nativeResponse = adLoader.getNativeResponse(position);
					// Rotation example: with 3 ads and stored index 1 it takes ads[1] and stores
					// 2; with stored index 3 it wraps to ads[0] and stores 1. Caching by position
					// keeps the same ad when the row is bound again.
					if (nativeResponse == null) {
						int currentIndex = WaquApplication.getInstance().getNativeAdIndex(isSearch);
						List<NativeResponse> nativeResponses = WaquApplication.getInstance().getNativeAds(isSearch);
						if (currentIndex < nativeResponses.size()) {
							nativeResponse = nativeResponses.get(currentIndex);
						}else{
							nativeResponse = nativeResponses.get(0);
							currentIndex = 0;
						}	
						WaquApplication.getInstance().setNativeAdIndex(++currentIndex, isSearch);
						adLoader.putNativeResponse(position, nativeResponse);
					}
				}
				emptyLayout.setVisibility(View.GONE);
				bindNativeResponse(nativeResponse);
				// Runs even without an adLoader; nativeResponse then stays null and
				// bindNativeResponse draws nothing.
				this.saveAdEvent(position);
			}
		}
	}
	
	private void bindNativeResponse(NativeResponse nativeResponse){
		if (nativeResponse != null) {
			AQuery aq = new AQuery(this);
			aq.id(R.id.ad_title_tv).text(nativeResponse.getTitle());
			aq.id(R.id.ad_des_tv).text(nativeResponse.getDesc());
			aq.id(R.id.ad_main_pic_iv).image(nativeResponse.getImageUrl());
			nativeResponse.recordImpression(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		// A click counts only when a response is cached for this position; rseq falls back to the
		// current time outside a BaseActivity.
		if (adLoader != null) {
			NativeResponse nativeResponse = adLoader.getNativeResponse(position);
			if (nativeResponse != null) {
				Analytics.getInstance().event("adcli","pos:"+position,"adid:"+activity.getString(R.string.baidu_info_ad_key),"refer:"+getReferKey(),"rseq:"+(activity instanceof BaseActivity ? ((BaseActivity)activity).getReferSeq() : System.currentTimeMillis()));
				nativeResponse.handleClick(this);
			}
		}
	}
	
	private int getImageHeight(){
		// Screen metrics are filled once if not yet set. The height is the width minus 30 dp
		// scaled by 375/990: if 30 dp is 90 px, a 1080 px width leaves 990 and gives 375.
		if(ScreenUtil.WIDTH == 0){
			ScreenUtil.setDisplay(activity);
		}
		int width = ScreenUtil.WIDTH - ScreenUtil.dip2px(activity, 30);
		return width * 375 / 990;
	}

}
