/*
 * Pairs a String label id with a name; the id is a String, not an int.
 */
package dream.style.zhenmei.bean;

public class MyLabelBean {
    private String label_id;
    private String name;

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
