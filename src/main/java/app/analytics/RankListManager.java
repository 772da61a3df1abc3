/*
 * Turns a ranking response into a header model and a flat list of row entities. parse reads the
 * "data" object and passes it to parseRankData, which fills headInfo through fillHead and rebuilds
 * rankGroups as three RankEntity groups. Afterwards assignItemTypes copies each group into items,
 * tagged with its item type. Both lists are cleared before being refilled, so parsing again
 * replaces the rows instead of adding to them. The getters return the live list and header
 * objects, so a caller holding them sees the contents of the latest parse.
 */
package app.analytics;

import com.alibaba.fastjson.JSON;
import com.allavio.android.app.base.basic.BasicEntity;
import com.allavio.android.app.base.entity.ImagesEntity;
import com.allavio.android.app.entity.rank.HeadRankEntity;
import com.allavio.android.app.entity.rank.RankEntity;
import com.allavio.android.app.entity.rank.RankListEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class RankListManager {
    // 数据对象
    private ArrayList<BasicEntity> items=new ArrayList<BasicEntity>();
    /**
     * Holds the groups in display order: the main ranking (type 1), an empty recommend-title group
     * (type 2) and the recommend list (type 3).
     */
    private List<RankEntity> rankGroups=new ArrayList<>();
    private HeadRankEntity headInfo = new HeadRankEntity();
    // 推荐列表数量
    private int recommendCount = 0;

    public RankListManager(String text) {
    }

    public HeadRankEntity getHeadInfo() {
        return headInfo;
    }

    public ArrayList<BasicEntity> getItems() {
        return items;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    /**
     * 是否有数据
     * @return
     */
    public boolean hasData() {
        // Any parse that reaches parseRankData leaves three groups here, so this is true from then
        // on.
        return rankGroups != null && rankGroups.size() > 0;
    }

    /**
     * 解析接口返回数据，填充数据模块
     * @param content 接口数据
     */
    public final void parse(JSONObject content) {
        // A null response leaves the header, the lists and recommendCount as they were.
        if (content != null) {
            final JSONObject data = content.optJSONObject("data");
            // The groups must be built before assignItemTypes runs, because it reads rankGroups to
            // fill items.
            parseRankData(data);
            assignItemTypes();
        }
    }

    /**
     * 建立数据序列
     * 给每个rankGroups里面的对象赋予相对应的itemType
     */
    private void assignItemTypes() {

        // Each group's itemType is set equal to its type; a group whose type is not 1, 2 or 3
        // would be left out of items.
        if (rankGroups.size() > 0) {
            for(int i=0;i<rankGroups.size();i++){
                int type=rankGroups.get(i).getType();
                if(type==1){
                    rankGroups.get(i).setItemType(1);//头部排行数据
                    items.add(rankGroups.get(i));
                }else if(type==2){
                    rankGroups.get(i).setItemType(2);//推荐标题数据
                    items.add(rankGroups.get(i));
                }else if(type==3){
                    rankGroups.get(i).setItemType(3);//推荐数据
                    items.add(rankGroups.get(i));
                }
            }

        }


    }

    /**
     * 头部数据模块
     * @param data
     */
    private void fillHead(JSONObject data) {
        headInfo.setBackground_left_color(data.optString("background_left_color"));
        headInfo.setBackground_right_color(data.optString("background_right_color"));
        headInfo.setHead_title(data.optString("head_title"));
        headInfo.setHead_subtitle(data.optString("head_subtitle"));
        ImagesEntity entity = new ImagesEntity();
        // optJSONObject returns null when "head_background" is missing or is not an object, and
        // that null is passed to FormatByJSON.
        entity.FormatByJSON(data.optJSONObject("head_background"));
        headInfo.setHead_background(entity);
    }

    /**
     * 榜单数据解析
     *
     * @param data 接口data数据
     */
    private void parseRankData(JSONObject data) {

        // 填充头部榜单数据
        fillHead(data);
        // 清除榜单数据
        items.clear();
        rankGroups.clear();
        // This local items shadows the field of the same name (the field was cleared just above).
        // fastjson re-parses the org.json array text into RankListEntity objects.
        List<RankListEntity> items = JSON.parseArray(data.optJSONArray("list").toString(), RankListEntity.class);
        RankEntity rankEntity=new RankEntity();
        rankEntity.setType(1);
        rankEntity.setList(items);
        rankGroups.add(rankEntity);

        RankEntity rankEntity2=new RankEntity();
        rankEntity2.setType(2);
        // The title group carries an empty list, so it holds a row slot without any entries.
        rankEntity2.setList(new ArrayList<RankListEntity>());
        rankGroups.add(rankEntity2);

        //填充推荐榜单的数据
        List<RankListEntity> recommends = JSON.parseArray(data.optJSONArray("recommend_list").toString(), RankListEntity.class);
        // recommendCount equals the number of parsed recommend entries, for example 4 for a
        // four-element "recommend_list".
        recommendCount = recommends.size();
        RankEntity rankEntity3=new RankEntity();
        rankEntity3.setType(3);
        rankEntity3.setList(recommends);
        rankGroups.add(rankEntity3);
    }
}
