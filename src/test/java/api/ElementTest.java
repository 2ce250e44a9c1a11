/*
 * Checks the Element tree that DomManager.parseData builds and Element's lookup methods. It covers
 * children in document order with trimmed text, an empty result for text that is not XML, and
 * find, get and set searching below the root.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ElementTest {
	@Test
	public void parseDataBuildsTreeInDocumentOrder() {
		// "top" is the root's only own text because " 1 " belongs to a. c has no children, so it
		// is a leaf.
		Element root = DomManager.parseData("<root> top <a> 1 <b>2</b></a><c/></root>");
		assertEquals("root", root.getTag());
		assertEquals("top", root.getText());
		assertEquals(2, root.getChildren().size());
		Element a = root.getChildren().get(0);
		assertEquals("1", a.getText());
		assertEquals("2", a.getChildren().get(0).getText());
		assertEquals("c", root.getChildren().get(1).getTag());
		assertTrue(root.getChildren().get(1).isLeaf());
	}

	@Test
	public void parseDataOnTextThatIsNotXmlGivesEmptyElement() {
		Element root = DomManager.parseData("not xml");
		assertTrue(root.isLeaf());
		assertEquals("", root.get("channelId"));
	}

	@Test
	public void findGetAndSet() {
		Element root = DomManager.parseData("<channel><a><channelId>7</channelId></a></channel>");
		Element id = root.getChildren().get(0).getChildren().get(0);
		// channelId sits two levels down, so find searches deeper than the direct children and
		// returns that same object.
		assertSame(id, root.find("channelId"));
		assertEquals("7", root.get("channelId"));
		assertNull(root.find("other"));
		assertEquals("", root.get("other"));
		// set on an existing tag changes that element's text in place, while set on an absent tag
		// adds a child to the root, raising its count from 1 to 2.
		root.set("channelId", "8");
		assertEquals("8", id.getText());
		assertEquals(1, root.getChildren().size());
		root.set("other", "9");
		assertEquals("9", root.get("other"));
		assertEquals(2, root.getChildren().size());
	}
}
