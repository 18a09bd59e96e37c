/*
 * Text span that sets an alpha and a shader on the TextPaint at each draw-state update. The shader
 * is a value derived by d_2.D from a ComposeLambda bound to this span, and state holds a size
 * value created with policy Z_2.i.
 */
package text;

import app.loader.ComposeLambda;

import E.I_2;
import E.Z_2;
import E.d_2;
import E.l0_2;

import F0.i_2;

import W.f_2;

import X.o_2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class ShaderSpan extends CharacterStyle implements UpdateAppearance {

    public final o_2 brush;
    public final float alpha;
    public final l0_2 state;
    public final I_2 shader;

    public ShaderSpan(o_2 brush, float alpha) {
        
        this.brush = brush;
        this.alpha = alpha;
        long packedSize = 9205357640488583168L;
        f_2 size = new f_2(packedSize);
        Z_2 policy = Z_2.i;

        this.state = d_2.K(size, policy);
        this.shader = d_2.D(new ComposeLambda(7, this));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        // Alpha is applied first, then the shader's current value.
        i_2.b(tp, this.alpha);
        tp.setShader((Shader) this.shader.getValue());
    }

}
