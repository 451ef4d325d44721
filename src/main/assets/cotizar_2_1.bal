{"views":[
{"name":"imgcontactos","type":"ImageView","parent":"","left":5,"top":10,"width":90,"height":120},
{"name":"label1","type":"Label","parent":"","left":100,"top":5,"width":210,"height":30,"textColor":"#FF212121","textSize":15,"text":""},
{"name":"label2","type":"Label","parent":"","left":100,"top":35,"width":210,"height":60,"textColor":"#FF212121","textSize":13,"text":""},
{"name":"label3","type":"Label","parent":"","left":100,"top":100,"width":210,"height":30,"textColor":"#FF212121","textSize":15,"text":"","gravity":"right"}
]}
