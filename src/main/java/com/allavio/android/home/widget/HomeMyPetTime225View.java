/*
 * Draws a three-step pet-time timeline: three marker images joined by two connecting line images,
 * with a text label under each marker. init inflates the layout and collects the views in index
 * order. initMenu binds up to three entries. For each position, changeImage picks the marker image
 * from the entry's stats and styles the line toward the next marker from this entry's solid-line
 * flag and the next entry's stats.
 */
package com.allavio.android.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavio.android.home.R;
import com.allavio.android.home.entity.template.Template225ItemEntity;

import java.util.ArrayList;

/**
 * 养宠时光的View
 */
public class HomeMyPetTime225View extends LinearLayout
{
    /**
     * Marker images in timeline order, filled by init.
     */
    private ArrayList<ImageView> menuItems = null;
    /**
     * Line i joins marker i to marker i + 1, which is why changeImage looks at entry i + 1 when
     * styling it.
     */
    private ArrayList<ImageView> lineItems = null;
    private ArrayList<TextView>  textItems = null;
    /**
     * Entries last bound by initMenu; changeImage reads the next entry from here.
     */
    private ArrayList<Template225ItemEntity> menus = null;
    public HomeMyPetTime225View(Context context)
    {
        super(context);
        init(context);
    }

    public HomeMyPetTime225View(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public HomeMyPetTime225View(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int currentPosition = -1;
    /*更换图片*/
    private void changeImage(Template225ItemEntity data,int position)
    {
        // position must be below menuItems.size(); initMenu guarantees this by skipping entries
        // past the third.
        ImageView image = menuItems.get(position);
        //需要显示实体点
        if(1 == data.getStats())
        {
            image.setImageResource(R.drawable.home_mypet_times_icon);
        }
        else
        {
            image.setImageResource(R.drawable.home_mypet_times_no);
        }
        //如果不是最后一个要判断连接线
        if((position < (menuItems.size() -1)) && (position < lineItems.size()) && (position < menus.size() -1) )
        {
            //将连接线也改过来
            ImageView line = lineItems.get(position);
            //获取到下一项数据，判断显示
            Template225ItemEntity nextItem = menus.get(position+1);
            // A solid line takes its colour from whether the next step has stats 1, and its image
            // is cleared so no dotted image remains over it.
            if(1 == data.getSolidLine())//实线
            {
                if(nextItem.getStats() == 1)
                {
                    line.setBackgroundResource(R.drawable.home_mypet_times_line);
                }
                else
                {
                    line.setBackgroundResource(R.drawable.home_mypet_times_line_white);
                }
                //替换
                line.setImageResource(0);

            }
            else
            {//虚线
                // A dotted line uses the dotted image and drops any solid background set by an
                // earlier bind.
                line.setImageResource(R.drawable.home_mypet_times_sandian);
                line.setBackgroundResource(0);
            }
        }

    }
    /*初始化基本资源*/
    private void init(Context context)
    {
        // Inflates with attachToRoot set to true, so the lookups below find the layout's views as
        // children of this view.
        LayoutInflater.from(context).inflate(R.layout.home_my_pet_time_225,this,true);
        //初始化连接线
        lineItems = new ArrayList<ImageView>();
        lineItems.add((ImageView)findViewById(R.id.line1));
        lineItems.add((ImageView)findViewById(R.id.line2));
        //初始化标记点
        menuItems = new ArrayList<ImageView>();
        menuItems.add((ImageView)findViewById(R.id.image1));
        menuItems.add((ImageView)findViewById(R.id.image2));
        menuItems.add((ImageView)findViewById(R.id.image3));
        //初始化文字
        textItems = new ArrayList<TextView>();
        textItems.add((TextView)findViewById(R.id.text1));
        textItems.add((TextView)findViewById(R.id.text2));
        textItems.add((TextView)findViewById(R.id.text3));
    }
    /*初始化菜单*/
    public void initMenu(ArrayList<Template225ItemEntity> menus)
    {
        // Null or empty input returns early and leaves both the views and the stored menus
        // unchanged.
        if(null == menus || menus.isEmpty())
            return;
        // Stored before the loop because changeImage reads the next entry from this field.
        this.menus = menus;
        for(int i = 0; i< menus.size(); i++)
        {
            // Entries beyond the third have no views and are ignored.
            if(i < menuItems.size())//最多是3个位置
            {
                Template225ItemEntity item = menus.get(i);
                //显示当前的效果
                changeImage(item,i);
                //显示文字
                TextView text = textItems.get(i);
                text.setText(item.getCurTime());
                // Completed steps (stats 1) get white text; the rest get the muted colour.
                if(item.getStats() == 1)
                {
                    text.setTextColor(Color.parseColor("#ffffff"));
                }
                else
                {
                    text.setTextColor(Color.parseColor("#82788f"));
                }
            }
        }
    }

}
