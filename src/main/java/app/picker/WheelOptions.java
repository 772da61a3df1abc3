/*
 * Drives up to three WheelView columns from a supplied layout as a cascading picker. The first
 * list feeds the first wheel, each first-wheel index picks a sublist for the second wheel, and
 * each pair of indexes picks a sublist for the third. setItems stores the nested lists, loads the
 * first sublists and hides wheels whose list is null. It also wires listeners that rebuild the
 * lower wheels when a higher one moves and then report the three indexes to an
 * OptionsSelectListener. The other setters push one styling value onto all three wheels.
 */
package app.picker;

import android.graphics.Typeface;
import android.view.View;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import java.util.List;

import pickerlistener.OptionsSelectListener;
import wheel.ListWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelOptions<T> {

    /**
     * Starts true and no method here changes it, so setCurrentItems and setItems always take their
     * linked paths.
     */
    private boolean linked = true;
    /**
     * When false, a lower wheel keeps its previous index after a higher wheel moves, clamped to
     * the last index of the new sublist.
     */
    private boolean firstPositionOnly;    //联动时下级选项重置为第一项
    private View view;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    /**
     * Nested so that items2.get(i) holds the second-column choices for first index i, and
     * items3.get(i).get(j) the third-column choices for the pair (i, j).
     */
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    private OnItemSelectedListener listener1;
    private OnItemSelectedListener listener2;

    private OptionsSelectListener optionsListener;

    public WheelOptions(View view, boolean firstPositionOnly) {
        this.firstPositionOnly = firstPositionOnly;
        this.view = view;
        wheel1 = (WheelView) view.findViewById(R.id.options1);
        wheel2 = (WheelView) view.findViewById(R.id.options2);
        wheel3 = (WheelView) view.findViewById(R.id.options3);
    }

    /**
     * Sets the wheels top-down because each lower adapter is chosen by the indexes above it; for
     * (1, 2, 0) the second wheel shows items2.get(1) and the third shows items3.get(1).get(2).
     */
    private void linkageSetItems(int options1, int option2, int options3) {
        if (items1 != null) {
            wheel1.setCurrentItem(options1);
        }
        if (items2 != null) {
            wheel2.setAdapter(new ListWheelAdapter<T>(items2.get(options1)));
            wheel2.setCurrentItem(option2);
        }
        if (items3 != null) {
            wheel3.setAdapter(new ListWheelAdapter<T>(items3.get(options1).get(option2)));
            wheel3.setCurrentItem(options3);
        }
    }

    /**
     * Replaces a lower index with 0 when its wheel still points past the end of the sublist chosen
     * above. For example, the second wheel at 5 with a three-item sublist gives 5 > 2, so 0.
     * Without nested lists the raw positions are returned.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wheel1.getCurrentItem();
        if (items2 == null || items2.size() <= 0) {
            currentItems[1] = wheel2.getCurrentItem();
        } else {
            currentItems[1] = (wheel2.getCurrentItem() > items2.get(currentItems[0]).size() - 1) ? 0 : wheel2.getCurrentItem();
        }
        if (items3 == null || items3.size() <= 0) {
            currentItems[2] = wheel3.getCurrentItem();
        } else {
            currentItems[2] = (wheel3.getCurrentItem() > items3.get(currentItems[0]).get(currentItems[1]).size() - 1) ? 0 : wheel3
                    .getCurrentItem();
        }
        return currentItems;
    }

    public void setVisibleLabel(boolean isVisible) {
        wheel1.isCenterLabel(isVisible);
        wheel2.isCenterLabel(isVisible);
        wheel3.isCenterLabel(isVisible);
    }

    public void setAlphaGradientEnabled(boolean enabled) {
        wheel1.setAlphaGradient(enabled);
        wheel2.setAlphaGradient(enabled);
        wheel3.setAlphaGradient(enabled);
    }


    /**
     * Because linked stays true, this always rebuilds the lower adapters through linkageSetItems
     * rather than only moving the wheels.
     */
    public void setCurrentItems(int option1, int option2, int option3) {
        if (linked) {
            linkageSetItems(option1, option2, option3);
        } else {
            wheel1.setCurrentItem(option1);
            wheel2.setCurrentItem(option2);
            wheel3.setCurrentItem(option3);
        }
    }

    public void setCyclicEach(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setCyclic(cyclic1);
        wheel2.setCyclic(cyclic2);
        wheel3.setCyclic(cyclic3);
    }

    public void setDividerColor(int dividerColor) {
        wheel1.setDividerColor(dividerColor);
        wheel2.setDividerColor(dividerColor);
        wheel3.setDividerColor(dividerColor);
    }

    public void setDividerType(WheelView.DividerType dividerType) {
        wheel1.setDividerType(dividerType);
        wheel2.setDividerType(dividerType);
        wheel3.setDividerType(dividerType);
    }

    public void setItemsVisibleCount(int visibleCount) {
        wheel1.setItemsVisibleCount(visibleCount);
        wheel2.setItemsVisibleCount(visibleCount);
        wheel3.setItemsVisibleCount(visibleCount);
    }

    public void setLabels(String label1, String label2, String label3) {
        if (label1 != null) {
            wheel1.setLabel(label1);
        }
        if (label2 != null) {
            wheel2.setLabel(label2);
        }
        if (label3 != null) {
            wheel3.setLabel(label3);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        wheel1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheel2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wheel3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    /**
     * Only stored here; setItems reads it once to decide whether the third wheel gets a listener,
     * so call this before setItems.
     */
    public void setOptionsSelectListener(OptionsSelectListener optionsSelectListener) {
        this.optionsListener = optionsSelectListener;
    }

    /**
     * Needs a non-null first list, and each non-null nested list needs an entry at index 0,
     * because the initial adapters come from items2.get(0) and items3.get(0).get(0).
     */
    public void setItems(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        // 选项1
        wheel1.setAdapter(new ListWheelAdapter<T>(items1));// 设置显示数据
        wheel1.setCurrentItem(0);// 初始化时显示的数据
        // 选项2
        if (items2 != null) {
            wheel2.setAdapter(new ListWheelAdapter<T>(items2.get(0)));
        }
        // Re-applies the wheel's existing position after its adapter may have been replaced; with
        // items2 null the old adapter stays and the wheel is hidden below.
        wheel2.setCurrentItem(wheel2.getCurrentItem());// 初始化时显示的数据
        // 选项3
        if (items3 != null) {
            wheel3.setAdapter(new ListWheelAdapter<T>(items3.get(0).get(0)));
        }
        wheel3.setCurrentItem(wheel3.getCurrentItem());

        wheel1.setIsOptions(true);
        wheel2.setIsOptions(true);
        wheel3.setIsOptions(true);

        if (items2 == null) {
            wheel2.setVisibility(View.GONE);
        } else {
            wheel2.setVisibility(View.VISIBLE);
        }
        if (items3 == null) {
            wheel3.setVisibility(View.GONE);
        } else {
            wheel3.setVisibility(View.VISIBLE);
        }

        // 联动监听器
        listener1 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (items2 == null) {
                    if (optionsListener != null) {
                        optionsListener.onOptionsSelected(wheel1.getCurrentItem(), 0, 0);
                    }

                } else {
                    // Example with firstPositionOnly false: the second wheel is at 4 and the new
                    // sublist has size 3, so 4 >= 2 and the position becomes 2.
                    int opt2Select = 0;
                    if (!firstPositionOnly) {
                        opt2Select = wheel2.getCurrentItem();
                        if (opt2Select >= items2.get(index).size() - 1) {
                            opt2Select = items2.get(index).size() - 1;
                        }
                    }
                    // The adapter is swapped before setCurrentItem so the position applies to the
                    // new sublist.
                    wheel2.setAdapter(new ListWheelAdapter<T>(items2.get(index)));
                    wheel2.setCurrentItem(opt2Select);
                    // Cascades into the second-level listener, so the third wheel is rebuilt for
                    // the new pair and the single notification comes from there.
                    if (items3 != null) {
                        listener2.onItemSelected(opt2Select);
                    } else {
                        if (optionsListener != null) {
                            optionsListener.onOptionsSelected(index, opt2Select, 0);
                        }
                    }
                }
            }
        };
        listener2 = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Clamps the first index to the last index of items3, and the incoming index to
                // the last index of its sublist, before reading the third-level sublist, so stale
                // wheel positions stay in range.
                if (items3 != null) {
                    int opt1Select = wheel1.getCurrentItem();
                    opt1Select = opt1Select >= items3.size() - 1 ? items3.size() - 1 : opt1Select;
                    index = index >= items2.get(opt1Select).size() - 1 ? items2.get(opt1Select).size() - 1 : index;
                    int opt2Select = index;
                    int opt3Select = 0;
                    if (!firstPositionOnly) {
                        opt3Select = wheel3.getCurrentItem() >= items3.get(opt1Select).get(opt2Select).size() - 1 ? items3.get(opt1Select)
                                .get(opt2Select).size() - 1 : wheel3.getCurrentItem();
                    }
                    // The adapter here is chosen by the unclamped first-wheel position and the
                    // clamped second index.
                    wheel3.setAdapter(new ListWheelAdapter<T>(items3.get(wheel1.getCurrentItem()).get(index)));
                    wheel3.setCurrentItem(opt3Select);
                    if (optionsListener != null) {
                        optionsListener.onOptionsSelected(wheel1.getCurrentItem(), opt2Select, opt3Select);
                    }
                } else {
                    if (optionsListener != null) {
                        optionsListener.onOptionsSelected(wheel1.getCurrentItem(), index, 0);
                    }
                }
            }
        };

        // listener1 and listener2 read optionsListener when an event fires, so a listener set
        // after setItems still gets their reports.
        if (options1Items != null && linked) {
            wheel1.setOnItemSelectedListener(listener1);
        }

        if (options2Items != null && linked) {
            wheel2.setOnItemSelectedListener(listener2);
        }

        // Attached only when an OptionsSelectListener existed at setItems time; it reports the raw
        // positions of the first two wheels, not clamped ones.
        if (options3Items != null && linked && optionsListener != null) {
            wheel3.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    optionsListener.onOptionsSelected(wheel1.getCurrentItem(), wheel2.getCurrentItem(), index);
                }
            });
        }
    }

    public void setTextColorCenter(int textColorCenter) {
        wheel1.setTextColorCenter(textColorCenter);
        wheel2.setTextColorCenter(textColorCenter);
        wheel3.setTextColorCenter(textColorCenter);
    }

    public void setTextColorOut(int textColorOut) {
        wheel1.setTextColorOut(textColorOut);
        wheel2.setTextColorOut(textColorOut);
        wheel3.setTextColorOut(textColorOut);
    }

    public void setTextSize(int textSize) {
        wheel1.setTextSize(textSize);
        wheel2.setTextSize(textSize);
        wheel3.setTextSize(textSize);
    }

    /**
     * Each wheel gets its own horizontal offset, unlike the other setters, which share one value
     * across all wheels.
     */
    public void setTextXOffset(int xoffset1, int xoffset2, int xoffset3) {
        wheel1.setTextXOffset(xoffset1);
        wheel2.setTextXOffset(xoffset2);
        wheel3.setTextXOffset(xoffset3);
    }

    public void setTypeface(Typeface font) {
        wheel1.setTypeface(font);
        wheel2.setTypeface(font);
        wheel3.setTypeface(font);
    }
}
