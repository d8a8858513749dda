package unnamed;

import com.baidu.mobad.feeds.NativeResponse;

/** Keeps the native ad shown at each list position, so a row bound again shows the same ad. */
public interface NativeAdLoader {

	NativeResponse getNativeResponse(int position);

	void putNativeResponse(int position, NativeResponse nativeResponse);
}
