package app.ids;

public final class ResourceIds {
    public static final int[] colorIds = new int[]{2130903468, 2130903563};
    public static final int[] image_slider_attrs = new int[]{2130903130, 2130903356, 2130903387, 2130903500, 2130903963, 2130903985, 2130904059, 2130904305};
    // ProgressView's attributes, in its index order: 0 duration (ms), 1 steps. aapt v1 numbers attrs
    // 0x7f01..., so no resource of this build carries these ids and ProgressView keeps its defaults.
    public static final int[] progress_view_attrs = new int[]{2130903468, 2130903563};
    public static final int[] bannerIds = new int[]{2130903104, 2130903105, 2130903106, 2130903107, 2130903108, 2130903109, 2130903110, 2130903111, 2130903112, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117};
}
