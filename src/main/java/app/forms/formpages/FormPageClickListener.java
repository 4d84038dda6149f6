/*
 * Click listener for a form page item. On click it passes the id of the page in the
 * PageStatusDomainModel to FormPageIdCallback, which forwards that id together with its view state
 * to the selection handler.
 */
package app.forms.formpages;

import android.view.View;

import app.form.state.PageStatusDomainModel;

import net.cylerel.app.forms.formpages.FormPageItem;

public final class FormPageClickListener implements View.OnClickListener {
    public final FormPageIdCallback callback;
    public final PageStatusDomainModel item;

    public FormPageClickListener(FormPageIdCallback formPageIdCallback, PageStatusDomainModel pageStatusDomainModel) {
        this.callback = formPageIdCallback;
        this.item = pageStatusDomainModel;
    }

    @Override
    public final void onClick(View view) {
        // Read only to make sure FormPageItem is initialized.
        int i10 = FormPageItem.initMarker;
        // The clicked view is ignored; the id comes from the item captured at construction.
        this.callback.invoke(this.item.page.id);
    }
}
