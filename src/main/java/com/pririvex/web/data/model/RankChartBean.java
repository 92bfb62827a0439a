package com.pririvex.web.data.model;

import java.util.List;

/** The ranking chart a page hands over (createLadderImage, /ladder/full): the filters shown on top and the bars. */
public class RankChartBean {
    public String gender;
    public String grade;
    public String region;
    public List<RankItem> list;

    public static class RankItem {
        public String name;
        public float dailyXp;
        public float totalXp;
    }
}
