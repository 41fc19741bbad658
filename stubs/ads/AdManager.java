// Stand-in for the ad network's banner, which is not rebuilt here. It serves no ad, calls no
// network and leaves the banner container as it is.
package ads;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdManager {

    public AdManager(Activity activity) {
    }

    public void loadAds(Activity activity) {
    }

    public void showBanner(RelativeLayout banner, Activity activity) {
    }
}
