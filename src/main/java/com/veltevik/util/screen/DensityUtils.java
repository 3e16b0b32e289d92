package com.veltevik.util.screen;

import com.veltevik.utils.screen.DensityUtil;

/**
 * The older code's name for utils.screen.DensityUtil.
 */
public class DensityUtils extends DensityUtil {
}
