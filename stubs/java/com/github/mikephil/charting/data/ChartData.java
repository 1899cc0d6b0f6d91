/* Stand-in for MPAndroidChart's ChartData: the data sets a chart shows (the real library is not served
   by any registry reached here). */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet<? extends Entry>> {

    protected List<T> mDataSets;

    public ChartData(T[] dataSets) {
        mDataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public void addDataSet(T d) {
        // A null set is added here; MPAndroidChart ignores it.
        mDataSets.add(d);
    }
}
