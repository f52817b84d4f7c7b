/*
 * Click handler for the HTML container; it forwards to the slot's click handling only after
 * markClicked has set the creative's clicked flag.
 */
package com.ucweb.union.ads.union.creative;

import android.view.View;

final class HtmlClickListener implements View.OnClickListener {
    private HtmlCreative owner;

    HtmlClickListener(HtmlCreative htmlCreative) {
        this.owner = htmlCreative;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.clicked) {
            this.owner.callback.onClick();
        }
    }
}
