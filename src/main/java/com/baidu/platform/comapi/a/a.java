/*
 * Converts points between LatLng and com.baidu.mapapi.model.inner.a using piecewise polynomials.
 * Each direction takes the magnitude of one coordinate and walks a descending threshold list to
 * pick one coefficient row. The shared helper a(b, double[]) then applies a linear term to one
 * axis and a sixth-degree polynomial to the other. The String overload first has JNITools fill the
 * static Bundle, then feeds the two doubles it reads back into the inner.a-to-LatLng path.
 */
package com.baidu.platform.comapi.a;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comjni.tools.JNITools;

public class a
{
  /**
   * One Bundle is shared by every call to a(String), so each call clears it before use.
   */
  static Bundle a = new Bundle();
  /**
   * Descending thresholds paired by index with the rows of d. The final 0.0 matches any positive
   * magnitude, so it acts as the catch-all row.
   */
  static double[] b = { 12890594.86D, 8362377.87D, 5591021.0D, 3481989.83D, 1678043.12D, 0.0D };

  /**
   * Descending thresholds paired by index with the rows of e, compared against 1000000 times the
   * absolute value of ll.a.
   */
  static double[] c = { 75000000.0D, 60000000.0D, 45000000.0D, 30000000.0D, 15000000.0D, 0.0D };

  /**
   * Each row has ten entries. [0] and [1] form the linear term, [2] through [8] are the polynomial
   * coefficients, and [9] divides the input before the polynomial is evaluated.
   */
  static double[][] d = { { 1.410526172116255E-008D, 8.98305509648872E-006D, -1.993983381633100D, 200.982438310679600D, -187.240370381554700D, 91.608751666984300D, -23.387656496033390D, 2.571213172961980D, -0.038010033086530D, 17337981.2D }, { -7.435856389565537E-009D, 8.983055097726239E-006D, -0.786252018862890D, 96.326875997598460D, -1.852047575298260D, -59.369359054858770D, 47.400335492967370D, -16.507419310638870D, 2.287866746993750D, 10260144.86D }, { -3.030883460898826E-008D, 8.98305509983578E-006D, 0.300713162876160D, 59.742936184422770D, 7.357984074871000D, -25.383710026647450D, 13.453805211109080D, -3.298837672355840D, 0.327109053634750D, 6856817.37D }, { -1.981981304930552E-008D, 8.983055099779535E-006D, 0.032781828525910D, 40.316785277057440D, 0.656592986772770D, -4.442555344774920D, 0.853419118052630D, 0.129233479982040D, -0.046257360075610D, 4482777.06D }, { 3.09191371068437E-009D, 8.983055096812155E-006D, 6.995724062E-005D, 23.109343041449010D, -0.000236634905110D, -0.632181781024200D, -0.006634944672730D, 0.034300823979530D, -0.004660438763320D, 2555164.4D }, { 2.890871144776878E-009D, 8.983055095805407E-006D, -3.068298E-008D, 7.471370254680320D, -3.539379940E-006D, -0.021451448610370D, -1.2344265960E-005D, 0.000103229527730D, -3.238903640E-006D, 826088.5D } };

  /**
   * Same layout as d. For example, row 3 ends with 37.5, which is the divisor used by the helper.
   */
  static double[][] e = { { -0.0015702102444D, 111320.7020616939D, 1.704480524535203E15D, -1.033898737604234E16D, 2.611266785660388E16D, -3.51496691766537E16D, 2.659570071840392E16D, -1.072501245418824E16D, 1.800819912950474E15D, 82.5D }, { 0.0008277824516172526D, 111320.7020463578D, 6.477955746671607E08D, -4.082003173641316E09D, 1.077490566351142E10D, -1.517187553151559E10D, 1.205306533862167E10D, -5.124939663577472E09D, 9.133119359512032E08D, 67.5D }, { 0.00337398766765D, 111320.7020202162D, 4.481351045890365E06D, -2.339375119931662E07D, 7.968221547186455E07D, -1.159649932797253E08D, 9.723671115602145E07D, -4.366194633752821E07D, 8.477230501135234E06D, 52.5D }, { 0.00220636496208D, 111320.7020209128D, 51751.86112841131D, 3.796837749470245E06D, 992013.7397791013D, -1.22195221711287E06D, 1.340652697009075E06D, -620943.6990984312D, 144416.9293806241D, 37.5D }, { -0.0003441963504368392D, 111320.7020576856D, 278.2353980772752D, 2.485758690035394E06D, 6070.750963243378D, 54821.18345352118D, 9540.606633304236D, -2710.55326746645D, 1405.483844121726D, 22.5D }, { -0.0003218135878613132D, 111320.7020701615D, 0.00369383431289D, 823725.6402795718D, 0.46104986909093D, 2351.343141331292D, 1.58060784298199D, 8.77738589078284D, 0.37238884252424D, 7.45D } };

  /**
   * Returns a new LatLng. converted.b becomes the LatLng's first constructor argument and
   * converted.a its second.
   */
  public static LatLng a(com.baidu.mapapi.model.inner.a srcPt)
  {
    // The getters are swapped into the fields here. Field a later feeds the linear term, and field
    // b feeds both row selection and the polynomial.
    b srcPtt = new b();
    srcPtt.a = srcPt.b();
    srcPtt.b = srcPt.a();

    b mcPtt = new b();
    mcPtt.a = srcPtt.a;

    // Clamps field a to the range -20037508.342 to 20037508.342.
    if (mcPtt.a > 20037508.34200000D) mcPtt.a = 20037508.34200000D; else if (mcPtt.a < -20037508.34200000D) {
      mcPtt.a = -20037508.34200000D;
    }

    mcPtt.b = srcPtt.b;

    // Magnitudes below 1e-6 are moved out to ±1e-6 with the sign kept, and 0 becomes +1e-6. This
    // keeps |b| above the last threshold of 0.0, so the loop below always picks a row. The value
    // is also clamped to ±20037508.342 like field a.
    if ((mcPtt.b < 1E-006D) && (mcPtt.b >= 0D)) mcPtt.b = 1E-006D; else if ((mcPtt.b < 0D) && (mcPtt.b > -1E-006D)) mcPtt.b = -1E-006D; else if (mcPtt.b > 20037508.34200000D) mcPtt.b = 20037508.34200000D; else if (mcPtt.b < -20037508.34200000D) {
      mcPtt.b = -20037508.34200000D;
    }
    double[] coef = new double[10];

    // The first threshold exceeded wins. Example: |b| = 6,000,000 is not above 12890594.86 or
    // 8362377.87 but is above 5591021.0, so i = 2 and row d[2] is used.
    for (int i = 0; i < 6; ++i) {
      if (Math.abs(mcPtt.b) > b[i]) {
        coef = d[i];
        break;
      }
    }

    b converted = a(mcPtt, coef);
    return new LatLng(converted.b, converted.a);
  }

  /**
   * Returns null for a null or empty string and never calls the native code in that case.
   */
  public static LatLng a(String strNodes) {
    if ((strNodes == null) || (strNodes.length() <= 0)) {
      return null;
    }
    // Clearing first stops values left over from the previous call from being read back.
    a.clear();
    a.putString("strkey", strNodes);
    // The native call is expected to write "ptx" and "pty" into the same Bundle. A missing key
    // reads as 0.0 through getDouble.
    JNITools.TransNodeStr2Pt(a);

    com.baidu.mapapi.model.inner.a mcPt = new com.baidu.mapapi.model.inner.a(a.getDouble("pty"), a.getDouble("ptx"));

    return a(mcPt);
  }

  public static com.baidu.mapapi.model.inner.a a(LatLng ll)
  {
    b llPt = new b();
    double[] coef = new double[10];
    // The scaled magnitude is used only to select a row, and it is overwritten below. The 0.1
    // floor keeps it above the final 0.0 threshold, so some row always matches. Example: ll.a = 40
    // gives 40,000,000, which first exceeds 30,000,000 at i = 3, so e[3] is used.
    llPt.b = (Math.abs(1000000.0D * ll.a));
    if (llPt.b < 0.1D) llPt.b = 0.1D;
    for (int i = 0; i < c.length; ++i) {
      if (llPt.b > c[i]) {
        coef = e[i];
        break;
      }
    }

    // Both fields are reset from the LatLng fields, swapped relative to their order in the LatLng,
    // before conversion.
    llPt.a = ll.b;
    llPt.b = ll.a;
    b converted = a(llPt, coef);
    return new com.baidu.mapapi.model.inner.a(converted.b, converted.a);
  }

  /**
   * Works on absolute values and then restores each input sign, so one table covers both signs
   * symmetrically.
   */
  static b a(b point, double[] coef) {
    b result = new b();
    result.a = (coef[0] + coef[1] * Math.abs(point.a));
    // Example with row e[3]: point.b = 40 gives temp = 40 / 37.5 ≈ 1.0667, which is then raised to
    // powers 1 through 6.
    double temp = Math.abs(point.b) / coef[9];
    result.b = (coef[2] + coef[3] * temp + coef[4] * temp * temp + coef[5] * temp * temp * temp + coef[6] * temp * temp * temp * temp + coef[7] * temp * temp * temp * temp * temp + coef[8] * temp * temp * temp * temp * temp * temp);

    // A zero input keeps a positive result.
    result.a *= (point.a < 0D ? -1 : 1);
    result.b *= (point.b < 0D ? -1 : 1);
    return result;
  }
}
