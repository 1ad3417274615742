package dream.style.club.zm.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tab icons, texts and colours by position, in a normal and a selected state: I is the icon type
 * (drawable id or URL), T the text type (string id or text), C the colour type (ARGB or "#rrggbb").
 */
public class SelectIconBean<I, T, C> {
    private final List<I> defaultIcons = new ArrayList<>();
    private final List<I> selectIcons = new ArrayList<>();
    private final List<T> texts = new ArrayList<>();
    private final List<C> defaultColors = new ArrayList<>();
    private final List<C> selectColors = new ArrayList<>();
    private C defaultColor;
    private C selectColor;

    private SelectIconBean() {
    }

    /**
     * Local resources: all tabs share one normal and one selected colour.
     */
    public static <I, T, C> Builder<I, T, C> intBuild() {
        return new Builder<>();
    }

    /**
     * Server values, added one tab at a time with addIconAndTextAndColor.
     */
    public static <I, T, C> Builder<I, T, C> stringBuild() {
        return new Builder<>();
    }

    public void addIconAndTextAndColor(I defaultIcon, I selectIcon, T text, C defaultColor, C selectColor) {
        defaultIcons.add(defaultIcon);
        selectIcons.add(selectIcon);
        texts.add(text);
        defaultColors.add(defaultColor);
        selectColors.add(selectColor);
    }

    public void clear() {
        defaultIcons.clear();
        selectIcons.clear();
        texts.clear();
        defaultColors.clear();
        selectColors.clear();
    }

    public I getDefaultIcon(int position) {
        return defaultIcons.get(position);
    }

    public I getSelectIcon(int position) {
        return selectIcons.get(position);
    }

    public T getTextString(int position) {
        return texts.get(position);
    }

    public C getDefaultColor(int position) {
        return position < defaultColors.size() ? defaultColors.get(position) : defaultColor;
    }

    public C getSelectColor(int position) {
        return position < selectColors.size() ? selectColors.get(position) : selectColor;
    }

    public static class Builder<I, T, C> {
        private final SelectIconBean<I, T, C> bean = new SelectIconBean<>();

        @SafeVarargs
        public final Builder<I, T, C> defaultLogos(I... icons) {
            bean.defaultIcons.addAll(Arrays.asList(icons));
            return this;
        }

        @SafeVarargs
        public final Builder<I, T, C> selectLogos(I... icons) {
            bean.selectIcons.addAll(Arrays.asList(icons));
            return this;
        }

        @SafeVarargs
        public final Builder<I, T, C> setTextString(T... texts) {
            bean.texts.addAll(Arrays.asList(texts));
            return this;
        }

        public Builder<I, T, C> defaultColor(C color) {
            bean.defaultColor = color;
            return this;
        }

        public Builder<I, T, C> selectColor(C color) {
            bean.selectColor = color;
            return this;
        }

        public SelectIconBean<I, T, C> build() {
            return bean;
        }
    }
}
