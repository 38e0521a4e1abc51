/*
 * Holds the state of one ink model: an untyped entry map, a main tree, the views, a string
 * metadata map, a zoom factor and several helper objects. The constructor creates every one of
 * them, so a new model has no null fields once it returns.
 */
package ink.model2;

import app.brush2.BrushCollection;
import app.geometry.Matrix4;
import app.ink.input.Document;
import ink.model.InkTree;
import knowledge.KnowledgeGraph;

import java.util.HashMap;

/** Ink model, holds the main tree, the views and the document metadata. */
public final class InkModel
{
	/**
	 * This is a raw map with no type arguments. The reference is final, but its contents can still
	 * change.
	 */
	public final HashMap entries;


	public KnowledgeGraph styles;
	public InkTree mainLayer;
	public SensorDataRegistry tools;
	public InkModelData layers;
	public Document pens;

	/** Views of this model, keyed by name. */
	public ViewCollection views;

	public HashMap<String, String> metadata;
	public BrushCollection history;
	public Matrix4 selection;
	public float zoom;


	/* lifecycle */

	public InkModel()
	{
		this.entries  = new HashMap<>();
		this.pens     = new            Document();
		this.tools    = new SensorDataRegistry();
		this.layers   = new  InkModelData();
		this.history  = new    BrushCollection();
		// The tree and the view collection both get this model before the constructor ends. At
		// that point the fields assigned later, such as styles, metadata and zoom, are still null
		// or zero.
		this.mainLayer= new  InkTree(this, "main");
		this.views    = new      ViewCollection(this);
		this.styles   = new    KnowledgeGraph();
		this.selection= new            Matrix4();
		this.metadata = new    HashMap<>();
		// Zoom starts at 1.0F rather than the float default of 0.
		this.zoom     = 1.0F;
	}
}
