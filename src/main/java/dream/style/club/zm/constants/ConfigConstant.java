package dream.style.club.zm.constants;

/**
 * Banner positions, sent as GET /banner?type=value. Callers use the index: 3 enterprise share page,
 * 4 overseas zone, 8 home pop-up, 9 today's group buying.
 */
public interface ConfigConstant {
    String[] bannerType = {"index_banner", "index_partition", "product_cate", "enterprise_share", "overseas",
            "business_college", "live", "video", "index_popup", "today_group"};
}
