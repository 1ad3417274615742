/*
 * Groups one seckill time entry with its list of seckill goods entries so they can be passed
 * around as one Serializable object.
 */
package dream.style.zhenmei.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the held time bean and every element of the
 * goods list are serializable too.
 */
public class KillHomeData implements Serializable {
    private SecKillTimeListBean.DataBean killTimeBean;
    private List<SecKillGoodsListBean.DataBean> killGoodsListBeanList;

    public SecKillTimeListBean.DataBean getKillTimeBean() {
        return killTimeBean;
    }

    public void setKillTimeBean(SecKillTimeListBean.DataBean killTimeBean) {
        this.killTimeBean = killTimeBean;
    }

    public List<SecKillGoodsListBean.DataBean> getKillGoodsListBeanList() {
        return killGoodsListBeanList;
    }

    public void setKillGoodsListBeanList(List<SecKillGoodsListBean.DataBean> killGoodsListBeanList) {
        this.killGoodsListBeanList = killGoodsListBeanList;
    }
}
