/*
 * Callbacks for an address screen that deliver the address list and label options, and the
 * SimpleBean result of editing or adding an address.
 */
package dream.style.zhenmei.mvp.view;

import dream.style.club.zm.base.BaseView;
import dream.style.zhenmei.bean.AddressListBean;
import dream.style.zhenmei.bean.LabelBean;
import dream.style.zhenmei.bean.SimpleBean;

public interface AddressView extends BaseView {

    public void onGetAddressListSuccess(AddressListBean bean);

    public void onGetLabelSuccess(LabelBean bean);

    public void onEditAddress(SimpleBean bean);

    public void onAddAddress(SimpleBean simpleBean);

}
