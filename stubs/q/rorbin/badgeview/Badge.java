// Stand-in for BadgeView (q.rorbin.badgeview.Badge).
package q.rorbin.badgeview;

import android.view.View;

/** A count badge drawn over a target view; setters chain. */
public interface Badge {
    /** 0 hides the badge; a negative number shows a plain dot. */
    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setBadgeText(String badgeText);

    /** Shows counts above 99 as they are instead of "99+". */
    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /** A Gravity combination of the corner the badge sits in. */
    Badge setBadgeGravity(int gravity);

    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    Badge bindTarget(View view);

    View getTargetView();

    void hide(boolean animate);
}
