// Stand-in for the zhy/isanwenyu HighLight guide library (not served): the callbacks of a guide.
package zhy.com.highlight.interfaces;

public class HighLightInterface {
    public interface OnClickCallback {
        void onClick();
    }
}
