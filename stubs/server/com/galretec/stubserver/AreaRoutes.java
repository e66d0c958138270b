/* Part of the stand-in API server (see StubServer): the province / city / county tree (index/h5_areas.html). */
package com.galretec.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AreaRoutes {
    private AreaRoutes() {
    }

    /** One node of the tree: a province, a city or a county (the app's ProvinceInfo / CityInfo / CountyInfo). */
    static final class Area {
        final String id;
        final String name;
        final List<Area> sub = new ArrayList<>();

        Area(String id, String name) {
            this.id = id;
            this.name = name;
        }

        Area child(String childId) {
            for (Area a : sub) {
                if (a.id.equals(childId)) return a;
            }
            return null;
        }
    }

    /**
     * The areas the server knows, by administrative division code: a province at the margin,
     * its cities indented by two spaces, their counties by four.
     */
    private static final String[] TREE = {
            "110000 北京市",
            "  110100 北京市",
            "    110101 东城区",
            "    110102 西城区",
            "    110105 朝阳区",
            "    110108 海淀区",
            "310000 上海市",
            "  310100 上海市",
            "    310101 黄浦区",
            "    310104 徐汇区",
            "    310105 长宁区",
            "    310115 浦东新区",
            "320000 江苏省",
            "  320100 南京市",
            "    320102 玄武区",
            "    320104 秦淮区",
            "    320105 建邺区",
            "    320106 鼓楼区",
            "  320200 无锡市",
            "    320205 锡山区",
            "    320206 惠山区",
            "    320211 滨湖区",
            "  320500 苏州市",
            "    320505 虎丘区",
            "    320506 吴中区",
            "    320507 相城区",
            "    320508 姑苏区",
            "330000 浙江省",
            "  330100 杭州市",
            "    330102 上城区",
            "    330106 西湖区",
            "    330108 滨江区",
            "    330110 余杭区",
            "  330200 宁波市",
            "    330203 海曙区",
            "    330205 江北区",
            "    330212 鄞州区",
            "  330300 温州市",
            "    330302 鹿城区",
            "    330303 龙湾区",
            "    330304 瓯海区",
            "440000 广东省",
            "  440100 广州市",
            "    440103 荔湾区",
            "    440104 越秀区",
            "    440106 天河区",
            "    440111 白云区",
            "  440300 深圳市",
            "    440303 罗湖区",
            "    440304 福田区",
            "    440305 南山区",
            "    440306 宝安区",
            "  440600 佛山市",
            "    440604 禅城区",
            "    440605 南海区",
            "    440606 顺德区",
            "510000 四川省",
            "  510100 成都市",
            "    510104 锦江区",
            "    510105 青羊区",
            "    510106 金牛区",
            "    510107 武侯区",
            "  510700 绵阳市",
            "    510703 涪城区",
            "    510704 游仙区",
    };

    static final List<Area> PROVINCES = parse(TREE);

    private static List<Area> parse(String[] lines) {
        List<Area> provinces = new ArrayList<>();
        Area province = null;
        Area city = null;
        for (String line : lines) {
            int depth = (line.length() - line.stripLeading().length()) / 2;
            String[] parts = line.strip().split(" ", 2);
            Area area = new Area(parts[0], parts[1]);
            if (depth == 0) {
                provinces.add(area);
                province = area;
            } else if (depth == 1) {
                province.sub.add(area);
                city = area;
            } else {
                city.sub.add(area);
            }
        }
        return provinces;
    }

    /** The province, city and county of the ids, each inside the one before; null if they don't fit. */
    static Area[] find(String provinceId, String cityId, String countyId) {
        for (Area p : PROVINCES) {
            if (!p.id.equals(provinceId)) continue;
            Area c = p.child(cityId);
            Area d = c == null ? null : c.child(countyId);
            return d == null ? null : new Area[]{p, c, d};
        }
        return null;
    }

    static void register(StubServer s) {
        s.route("index/h5_areas.html", c -> {
            List<Object> info = new ArrayList<>();
            for (Area p : PROVINCES) info.add(node(p));
            return info;
        });
    }

    /** {id, name, sub}, the counties without sub. */
    static Map<String, Object> node(Area a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("name", a.name);
        if (!a.sub.isEmpty()) {
            List<Object> sub = new ArrayList<>();
            for (Area child : a.sub) sub.add(node(child));
            m.put("sub", sub);
        }
        return m;
    }
}
