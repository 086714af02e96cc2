package com.calnovo.mall.model.base;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One province of asset area/area.json, with its cities and their districts. toString gives the
 * name, which the three-level picker shows.
 */
@Setter
@Getter
public class ProvinceBean {
    private String id;
    private String pid;
    private String name;
    private List<CityBean> commRegionList;

    @Override
    public String toString() {
        return name;
    }

    @Setter
    @Getter
    public static class CityBean {
        private String id;
        private String name;
        private List<AreaBean> commRegionList;

        @Override
        public String toString() {
            return name;
        }

        @Setter
        @Getter
        public static class AreaBean {
            private String id;
            private String name;

            @Override
            public String toString() {
                return name;
            }
        }
    }
}
