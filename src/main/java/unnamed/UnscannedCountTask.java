/*
 * Background job that takes the size of ZeromVideoDao's download-unscanned list and sends it as
 * the message code to the main tip handler, which shows it as the tab's tip-dot count.
 */
package unnamed;

import com.belvilor.android.framework.store.dao.DaoManager;
import com.belvilor.android.framework.store.dao.ZeromVideoDao;
import com.belvilor.android.vertical_sxb.ui.MainActivity;

public class UnscannedCountTask implements Runnable {
    
    final MainActivity activity;

    public UnscannedCountTask(MainActivity activity) {
        
        this.activity = activity;
    }

    @Override
    public void run() {
        int count = DaoManager.getDao(ZeromVideoDao.class).getDownloadUnScanedList().size();
        MainActivity.getTipHandler(activity).sendEmptyMessage(count);
    }
}
