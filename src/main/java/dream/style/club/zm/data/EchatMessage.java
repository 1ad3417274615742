package dream.style.club.zm.data;

/**
 * A message the chat web page sends to the app.
 */
public class EchatMessage {
    private String functionName;
    private String value;

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
