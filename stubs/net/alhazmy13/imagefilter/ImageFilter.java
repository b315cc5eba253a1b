/*
 * Stand-in for the image filter library that FilteringActivity calls: no registry here serves it,
 * so each filter is written here in plain Java over the bitmap's pixels.
 */
package net.alhazmy13.imagefilter;

import android.graphics.Bitmap;

/** Each filter returns a new bitmap of the source's size and leaves the source untouched. */
public final class ImageFilter {

    public enum Filter {
        GRAY, RELIEF, AVERAGE_BLUR, OIL, NEON, PIXELATE, TV, INVERT, BLOCK, OLD, SHARPEN, LIGHT, LOMO, HDR,
        GAUSSIAN_BLUR, SOFT_GLOW, SKETCH, MOTION_BLUR, GOTHAM
    }

    private ImageFilter() {
    }

    public static Bitmap applyFilter(Bitmap src, Filter filter, Object... options) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        int[] o = new int[w * h];
        switch (filter) {
            case GRAY:
                for (int i = 0; i < p.length; i++) {
                    int v = lum(p[i]);
                    o[i] = argb(p[i], v, v, v);
                }
                break;
            case INVERT:
                for (int i = 0; i < p.length; i++) {
                    o[i] = argb(p[i], 255 - red(p[i]), 255 - green(p[i]), 255 - blue(p[i]));
                }
                break;
            case OLD:
                for (int i = 0; i < p.length; i++) {
                    int r = red(p[i]), g = green(p[i]), b = blue(p[i]);
                    o[i] = argb(p[i], .393 * r + .769 * g + .189 * b, .349 * r + .686 * g + .168 * b,
                            .272 * r + .534 * g + .131 * b);
                }
                break;
            case BLOCK:
                for (int i = 0; i < p.length; i++) {
                    int v = lum(p[i]) < 128 ? 0 : 255;
                    o[i] = argb(p[i], v, v, v);
                }
                break;
            case PIXELATE:
                // The library reads the block size from the options; here it is fixed at 8 pixels
                // and any option is ignored.
                pixelate(p, o, w, h, 8);
                break;
            case RELIEF:
                o = convolve(p, w, h, new float[]{-1, -1, 0, -1, 0, 1, 0, 1, 1}, 3, 128);
                break;
            case SHARPEN:
                o = convolve(p, w, h, new float[]{0, -1, 0, -1, 5, -1, 0, -1, 0}, 3, 0);
                break;
            case AVERAGE_BLUR:
                o = blur(p, w, h, number(options, 0).intValue() / 2);
                break;
            case GAUSSIAN_BLUR:
                o = gaussian(p, w, h, number(options, 0).doubleValue());
                break;
            case MOTION_BLUR:
                motionBlur(p, o, w, h, number(options, 0).intValue(), number(options, 1).intValue());
                break;
            case OIL:
                oil(p, o, w, h, number(options, 0).intValue());
                break;
            case NEON:
                neon(p, o, w, h, number(options, 0).intValue(), number(options, 1).intValue(),
                        number(options, 2).intValue());
                break;
            case TV:
                for (int i = 0; i < p.length; i++) {
                    // Every third row is a dark scan line.
                    double f = (i / w) % 3 == 0 ? 0.4 : 1.0;
                    o[i] = argb(p[i], red(p[i]) * f, green(p[i]) * f, blue(p[i]) * f);
                }
                break;
            case LIGHT:
                light(p, o, w, h, number(options, 0).intValue(), number(options, 1).intValue(),
                        number(options, 2).intValue());
                break;
            case LOMO:
                lomo(p, o, w, h, number(options, 0).doubleValue());
                break;
            case HDR: {
                // Local contrast: each pixel moves away from the mean of its neighbourhood.
                int[] b = blur(p, w, h, 4);
                for (int i = 0; i < p.length; i++) {
                    o[i] = argb(p[i], 2 * red(p[i]) - red(b[i]), 2 * green(p[i]) - green(b[i]),
                            2 * blue(p[i]) - blue(b[i]));
                }
                break;
            }
            case SOFT_GLOW: {
                // The option is read as the glow's strength, and the blur's sigma is fixed at 3,
                // while the library takes this option as the blur's sigma.
                double s = number(options, 0).doubleValue();
                int[] b = gaussian(p, w, h, 3);
                for (int i = 0; i < p.length; i++) {
                    o[i] = argb(p[i], glow(red(p[i]), red(b[i]), s), glow(green(p[i]), green(b[i]), s),
                            glow(blue(p[i]), blue(b[i]), s));
                }
                break;
            }
            case SKETCH:
                sketch(p, o, w, h);
                break;
            case GOTHAM:
                for (int i = 0; i < p.length; i++) {
                    int v = lum(p[i]);
                    // Mostly grey, stretched around the middle, red lowered and blue raised.
                    o[i] = argb(p[i], contrast(.3 * red(p[i]) + .7 * v) - 15, contrast(.3 * green(p[i]) + .7 * v),
                            contrast(.3 * blue(p[i]) + .7 * v) + 25);
                }
                break;
        }
        return Bitmap.createBitmap(o, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * A missing option throws ArrayIndexOutOfBoundsException and a value that is not a Number
     * throws ClassCastException, whereas the library falls back to default values when options are
     * left out.
     */
    private static Number number(Object[] options, int index) {
        return (Number) options[index];
    }

    private static int red(int c) {
        return (c >> 16) & 0xff;
    }

    private static int green(int c) {
        return (c >> 8) & 0xff;
    }

    private static int blue(int c) {
        return c & 0xff;
    }

    private static int lum(int c) {
        return (299 * red(c) + 587 * green(c) + 114 * blue(c)) / 1000;
    }

    private static int clamp(double v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) Math.round(v);
    }

    /** Keeps the alpha of {@code c} and sets its colour channels, each clamped to 0..255. */
    private static int argb(int c, double r, double g, double b) {
        return (c & 0xff000000) | clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static double contrast(double v) {
        return (v - 128) * 1.4 + 128;
    }

    private static double glow(int c, int b, double strength) {
        double screen = 255 - (255 - c) * (255 - b) / 255.0;
        return c + (screen - c) * strength;
    }

    private static int at(int[] p, int w, int h, int x, int y) {
        return p[Math.min(h - 1, Math.max(0, y)) * w + Math.min(w - 1, Math.max(0, x))];
    }

    /** Applies a square kernel of side {@code k} to each channel, edges clamped, plus an offset. */
    private static int[] convolve(int[] p, int w, int h, float[] kernel, int k, float offset) {
        int[] o = new int[p.length];
        int half = k / 2;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double r = offset, g = offset, b = offset;
                for (int j = 0; j < k; j++) {
                    for (int i = 0; i < k; i++) {
                        int c = at(p, w, h, x + i - half, y + j - half);
                        float f = kernel[j * k + i];
                        r += f * red(c);
                        g += f * green(c);
                        b += f * blue(c);
                    }
                }
                o[y * w + x] = argb(p[y * w + x], r, g, b);
            }
        }
        return o;
    }

    private static int[] blur(int[] p, int w, int h, int radius) {
        int k = 2 * radius + 1;
        float[] kernel = new float[k * k];
        java.util.Arrays.fill(kernel, 1f / (k * k));
        return convolve(p, w, h, kernel, k, 0);
    }

    private static int[] gaussian(int[] p, int w, int h, double sigma) {
        int radius = (int) Math.ceil(3 * sigma);
        int k = 2 * radius + 1;
        float[] kernel = new float[k * k];
        float sum = 0;
        for (int j = 0; j < k; j++) {
            for (int i = 0; i < k; i++) {
                int dx = i - radius, dy = j - radius;
                sum += kernel[j * k + i] = (float) Math.exp(-(dx * dx + dy * dy) / (2 * sigma * sigma));
            }
        }
        for (int i = 0; i < kernel.length; i++) {
            kernel[i] /= sum;
        }
        return convolve(p, w, h, kernel, k, 0);
    }

    private static void pixelate(int[] p, int[] o, int w, int h, int size) {
        for (int by = 0; by < h; by += size) {
            for (int bx = 0; bx < w; bx += size) {
                int n = 0, r = 0, g = 0, b = 0, a = 0;
                for (int y = by; y < Math.min(h, by + size); y++) {
                    for (int x = bx; x < Math.min(w, bx + size); x++) {
                        int c = p[y * w + x];
                        r += red(c);
                        g += green(c);
                        b += blue(c);
                        a += c >>> 24;
                        n++;
                    }
                }
                int c = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
                for (int y = by; y < Math.min(h, by + size); y++) {
                    for (int x = bx; x < Math.min(w, bx + size); x++) {
                        o[y * w + x] = c;
                    }
                }
            }
        }
    }

    /** Averages the pixels met along the motion, from each pixel back by (dx, dy). */
    private static void motionBlur(int[] p, int[] o, int w, int h, int dx, int dy) {
        int steps = Math.max(Math.abs(dx), Math.abs(dy));
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double r = 0, g = 0, b = 0;
                for (int t = 0; t <= steps; t++) {
                    int c = at(p, w, h, x - Math.round((float) dx * t / steps), y - Math.round((float) dy * t / steps));
                    r += red(c);
                    g += green(c);
                    b += blue(c);
                }
                o[y * w + x] = argb(p[y * w + x], r / (steps + 1), g / (steps + 1), b / (steps + 1));
            }
        }
    }

    /** Each pixel takes the mean colour of the most common of 20 intensity levels around it. */
    private static void oil(int[] p, int[] o, int w, int h, int radius) {
        final int levels = 20;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int[] count = new int[levels];
                int[] r = new int[levels], g = new int[levels], b = new int[levels];
                for (int j = -radius; j <= radius; j++) {
                    for (int i = -radius; i <= radius; i++) {
                        int c = at(p, w, h, x + i, y + j);
                        int l = lum(c) * (levels - 1) / 255;
                        count[l]++;
                        r[l] += red(c);
                        g[l] += green(c);
                        b[l] += blue(c);
                    }
                }
                int best = 0;
                for (int l = 1; l < levels; l++) {
                    if (count[l] > count[best]) {
                        best = l;
                    }
                }
                int n = count[best];
                o[y * w + x] = argb(p[y * w + x], r[best] / n, g[best] / n, b[best] / n);
            }
        }
    }

    /** Draws the edges (the Sobel gradient of the intensity) in the given colour on black. */
    private static void neon(int[] p, int[] o, int w, int h, int red, int green, int blue) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int gx = lum(at(p, w, h, x + 1, y - 1)) + 2 * lum(at(p, w, h, x + 1, y)) + lum(at(p, w, h, x + 1, y + 1))
                        - lum(at(p, w, h, x - 1, y - 1)) - 2 * lum(at(p, w, h, x - 1, y)) - lum(at(p, w, h, x - 1, y + 1));
                int gy = lum(at(p, w, h, x - 1, y + 1)) + 2 * lum(at(p, w, h, x, y + 1)) + lum(at(p, w, h, x + 1, y + 1))
                        - lum(at(p, w, h, x - 1, y - 1)) - 2 * lum(at(p, w, h, x, y - 1)) - lum(at(p, w, h, x + 1, y - 1));
                double edge = Math.min(1, Math.hypot(gx, gy) / 255);
                o[y * w + x] = argb(p[y * w + x], red * edge, green * edge, blue * edge);
            }
        }
    }

    /** Brightens each pixel within the radius of the centre, the more the nearer it is. */
    private static void light(int[] p, int[] o, int w, int h, int cx, int cy, int radius) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = p[y * w + x];
                double d = Math.hypot(x - cx, y - cy);
                double add = d < radius ? 150 * (1 - d / radius) : 0;
                o[y * w + x] = argb(c, red(c) + add, green(c) + add, blue(c) + add);
            }
        }
    }

    /** Darkens each pixel outside the radius from the centre, down to black at the corners. */
    private static void lomo(int[] p, int[] o, int w, int h, double radius) {
        double far = Math.hypot(w / 2.0, h / 2.0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int c = p[y * w + x];
                double d = Math.hypot(x - w / 2.0, y - h / 2.0);
                double f = d <= radius ? 1 : Math.max(0, 1 - (d - radius) / (far - radius));
                o[y * w + x] = argb(c, red(c) * f, green(c) * f, blue(c) * f);
            }
        }
    }

    /** A pencil look: the grey picture dodged by its blurred inverse. */
    private static void sketch(int[] p, int[] o, int w, int h) {
        int[] inverse = new int[p.length];
        for (int i = 0; i < p.length; i++) {
            int v = 255 - lum(p[i]);
            inverse[i] = 0xff000000 | v << 16 | v << 8 | v;
        }
        int[] b = gaussian(inverse, w, h, 2);
        for (int i = 0; i < p.length; i++) {
            int bi = blue(b[i]);
            double v = bi >= 255 ? 255 : lum(p[i]) * 255.0 / (255 - bi);
            o[i] = argb(p[i], v, v, v);
        }
    }
}
