package ml.normalize;

import org.tensorflow.lite.DataType;

import u8.Preconditions;
import u8.TensorOperator;
import z8.TensorBuffer;

/**
 * Normalize or standardize input.
 */
public class NormalizeOp implements TensorOperator {

    private final float[] means;
    private final float[] stddevs;
    private final int numChannels;

    // Whether means is 0 and stddevs is 1. If so, this Op behavior like a no-op.
    private final boolean identity;

    /**
     * Initializes a NormalizeOp. When called, it creates a new {@link TensorBuffer} that normalizes an input
     * TensorBuffer on a per-channel basis.
     *
     * @param mean for base normalization
     * @param stddev for scaling after mean subtraction
     */
    public NormalizeOp(float mean, float stddev) {
        // A zero mean with a zero or infinite stddev is treated as identity.
        if (mean == 0f && (stddev == 0f || Float.isInfinite(stddev))) {
            stddev = 1.0f;
        }
        Preconditions.checkArgument(stddev != 0f, "Stddev cannot be zero.");
        identity = mean == 0f && stddev == 1f;
        // Only one channel is supported in this util method.
        means = new float[] {mean};
        stddevs = new float[] {stddev};
        numChannels = 1;
    }

    @Override
    public TensorBuffer apply(TensorBuffer inputTensor) {
        if (identity) {
            return inputTensor;
        }
        int[] shape =inputTensor.getShape();

        Preconditions.checkArgument(
                numChannels == 1 || shape.length != 0 && shape[shape.length - 1] == numChannels,
                "Number of means (stddevs) is not same with number of channels (size of last axis).");

        float[] values = inputTensor.getFloatArray();
        int c = 0;
        for (int i = 0; i < values.length; i++) {
            values[i] = (values[i] - means[c]) / stddevs[c];
            c = (c + 1) % numChannels;
        }
        TensorBuffer output;
        if (inputTensor.isDynamic()) {
            output = TensorBuffer.createDynamic(DataType.FLOAT32);
        } else {
            output = TensorBuffer.createFixedSize(shape, DataType.FLOAT32);
        }
        output.loadArray(values, shape);
        return output;
    }
}
