package dream.style.zhenmei.bean;

import dream.style.club.zm.data.ImageFileBean;

import java.util.List;

/**
 * The same upload result as ImageFileBean, under the name the Retrofit service uses.
 */
public class ImgFileBean extends ImageFileBean {
    public ImgFileBean(int status, String msg, List<DataBean> data) {
        super(status, msg, data);
    }
}
