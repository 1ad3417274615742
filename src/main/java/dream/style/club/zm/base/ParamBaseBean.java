/*
 * A plain bean with getters and setters for a numeric id, a numeric type and a nested ParamBean.
 * ParamBean adds a banner string and a name string to the members it inherits from Url.
 */
package dream.style.club.zm.base;

import dream.style.zhenmei.main.activity_zone.Url;

/**
 * Where a tap leads: type picks the target, id or the ids in param name it.
 */
public class ParamBaseBean {
    /**
     * Zero until set. As an int it cannot be null, so an id of 0 cannot be told apart from one
     * never set.
     */
    private int id;
    private int type;
    private ParamBean param;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Only banner and name are declared here; both stay null until set.
     */
    public static class ParamBean extends Url {
        private String banner;
        private String name;

        public String getBanner() {
            return banner;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
